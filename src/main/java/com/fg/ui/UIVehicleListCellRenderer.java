/*
 * Renders each vehicle in a Swing list as its trip's first and last city, tinted with the
 * vehicle's own light and dark colours.
 */
package com.fg.ui;

import com.fg.ui.scene.UIVehicle;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class UIVehicleListCellRenderer extends JLabel implements ListCellRenderer {
	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		// Every list value must be a UIVehicle; anything else throws ClassCastException here.
		UIVehicle v = (UIVehicle) value;
		setText(v.getVehicle().getTrip().getFirstAndLastCity());
		// Only a selected row paints its own background; the others show the list's.
		setOpaque(isSelected);
		if (isSelected) {
			setBackground(v.getColorLight());
			setForeground(Color.black);
		} else {
			setForeground(v.getColorDark());
		}
		return this;
	}
}
