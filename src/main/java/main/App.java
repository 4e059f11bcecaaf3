/*
 * Runs the applet. It loads cities and roads into a Map and shows a JScene on the left; on the
 * right are lists of current and finished vehicles above a read-only text area for the selected
 * vehicle. initScene stacks the scene layers from ocean up to vehicles and starts nine vehicles on
 * random trips. A background thread keeps asking the scene to repaint until stopAnimation is
 * called. Each vehicle reported deleted moves to the done list and is replaced by a new one, so
 * the vehicle count stays the same.
 */
package main;

import com.fg.comp.Geo;
import com.fg.model.City;
import com.fg.model.Map;
import com.fg.model.Trip;
import com.fg.model.Vehicle;
import com.fg.ui.UIVehicleListCellRenderer;
import com.fg.ui.scene.AbstractAnimable;
import com.fg.ui.scene.JScene;
import com.fg.ui.scene.JSceneLevel;
import com.fg.ui.scene.UIMap;
import com.fg.ui.scene.UIOcean;
import com.fg.ui.scene.UIVehicle;

import java.awt.GridLayout;
import java.net.MalformedURLException;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JApplet;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class App extends JApplet implements ListSelectionListener {
	private static final long serialVersionUID = 6455149323213977251L;
	private final Map map = new Map();
	private final JScene scene;
	private JList jListCurrent;
	private JList jListDone;
	private JTextArea jTextAreaUIVehicleInformation;
	private DefaultListModel dlmCurrent;
	private DefaultListModel dlmDone;
	private final Date programStartDate = new Date();
	/**
	 * Volatile so the render thread sees the false value written by stopAnimation from another
	 * thread.
	 */
	private volatile boolean noStopRequested;
	private Thread internalThread;
	private volatile int currFrame;
	/**
	 * Pause between repaint requests, in milliseconds.
	 */
	private long msPerFrame;

	public App() throws MalformedURLException {
		super();
		map.loadCitiesFromFile("http://127.0.0.1:9000/public/applet/cities.csv");
		map.loadRoadsFromFile("http://127.0.0.1:9000/public/applet/roads.csv");
		
		// The scene uses this Geo to turn city longitude and latitude into map pixels.
		scene = new JScene(new Geo(-5.205, 8.603, 41.54105, 51.26702), this);
	}

	public void init() {
		setSize(1318, 700);
		// Two equal columns: the scene on the left, the panel on the right.
		getContentPane().setLayout(new GridLayout(1, 2));
		getContentPane().add(scene);
		JPanel jPanelRight = new JPanel();
		jPanelRight.setLayout(new BoxLayout(jPanelRight, BoxLayout.Y_AXIS));

		// The list models are created before initScene, because onVehicleAdded writes into
		// dlmCurrent.
		dlmCurrent = new DefaultListModel();
		dlmDone = new DefaultListModel();

		// One renderer is shared by both lists, which also share this class as their selection
		// listener.
		final UIVehicleListCellRenderer cellRenderer = new UIVehicleListCellRenderer();

		jListCurrent = new JList(dlmCurrent);
		jListCurrent.setCellRenderer(cellRenderer);
		jListCurrent.setOpaque(true);
		jListCurrent.setVisibleRowCount(6);
		jListCurrent.addListSelectionListener(this);
		jPanelRight.add(new JScrollPane(jListCurrent));

		jListDone = new JList(dlmDone);
		jListDone.setCellRenderer(cellRenderer);
		jListDone.setOpaque(true);
		jListDone.setVisibleRowCount(6);
		jListDone.addListSelectionListener(this);
		jPanelRight.add(new JScrollPane(jListDone));

		jTextAreaUIVehicleInformation = new JTextArea();
		jTextAreaUIVehicleInformation.setEditable(false);
		jPanelRight.add(new JScrollPane(jTextAreaUIVehicleInformation));

		getContentPane().add(jPanelRight);

		// If building the scene fails, the error is printed and the render thread is still
		// started.
		try {
			initScene();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		// At 1 ms per frame the thread asks for repaints almost continuously; Swing may merge
		// repaint requests that are still pending.
		msPerFrame = 1L;
		noStopRequested = true;

		Runnable r = new Runnable() {
			public void run() {
				try {
					App.this.doWork();
				} catch (Exception x) {
					x.printStackTrace();
				}
			}
		};

		internalThread = new Thread(r);
		internalThread.start();
	}


	private void initScene() throws MalformedURLException {
		// Layers are added from the bottom up: ocean, map image, cities, roads, then vehicles.
		scene.addAnimable(JSceneLevel.OCEAN, UIOcean.init(scene));
		scene.addAnimable(JSceneLevel.MAP, UIMap.init("http://127.0.0.1:9000/public/applet/map.png", scene));

		for (final City c : map.getCities()) {
			scene.addAnimable(JSceneLevel.CITY, c.getUICity(scene));
		}
		
		System.out.println("Il y a: " + map.getRoads().size() + " roads");
		for (final City road[] : map.getRoads()) {
			scene.addAnimable(JSceneLevel.ROAD, road[0].getUIRoad(road[1], scene));
		}

		Date t = new Date();
		// Before each vehicle is built, t is set to program start plus a random 0 to 10000 ms.
		t.setTime(programStartDate.getTime() + Math.round(Math.random() * 10000));
		map.addVehicle(new Vehicle(t, 4, Trip.getRandomTrip(this.map)));

		t.setTime(programStartDate.getTime() + Math.round(Math.random() * 10000));
		map.addVehicle(new Vehicle(t, 4, Trip.getRandomTrip(this.map)));
		
		t.setTime(programStartDate.getTime() + Math.round(Math.random() * 10000));
		map.addVehicle(new Vehicle(t, 4, Trip.getRandomTrip(this.map)));
		
		t.setTime(programStartDate.getTime() + Math.round(Math.random() * 10000));
		map.addVehicle(new Vehicle(t, 4, Trip.getRandomTrip(this.map)));
		
		t.setTime(programStartDate.getTime() + Math.round(Math.random() * 10000));
		map.addVehicle(new Vehicle(t, 4, Trip.getRandomTrip(this.map)));
		
		t.setTime(programStartDate.getTime() + Math.round(Math.random() * 10000));
		map.addVehicle(new Vehicle(t, 4, Trip.getRandomTrip(this.map)));
		
		t.setTime(programStartDate.getTime() + Math.round(Math.random() * 10000));
		map.addVehicle(new Vehicle(t, 4, Trip.getRandomTrip(this.map)));
		
		t.setTime(programStartDate.getTime() + Math.round(Math.random() * 10000));
		map.addVehicle(new Vehicle(t, 4, Trip.getRandomTrip(this.map)));
		
		t.setTime(programStartDate.getTime() + Math.round(Math.random() * 10000));
		map.addVehicle(new Vehicle(t, 4, Trip.getRandomTrip(this.map)));

		// Vehicle views are added only after all nine vehicles are in the model.
		for (final Vehicle v : map.getVehicles()) {
			scene.addAnimable(JSceneLevel.VEHICLE, v.getUIVehicle(scene));
		}
	}
	
	public void onVehicleAdded(final AbstractAnimable uiVehicleAdded) {
		dlmCurrent.addElement(uiVehicleAdded);
	}
	
	/**
	 * Replaces a finished vehicle. It leaves the current list for the done list and is removed
	 * from the model by id. A new vehicle on a random trip, starting within 5000 ms of now, is
	 * added to both the model and the scene.
	 */
	public void onVehicleDeleted(final AbstractAnimable uiVehicleDeleted) {
		dlmCurrent.removeElement(uiVehicleDeleted);
		dlmDone.addElement(uiVehicleDeleted);
		map.delVehicle(((UIVehicle)uiVehicleDeleted).getIdVehicle()); // delete the vehicle FROM model
		Date t = new Date();
		t.setTime(t.getTime() + Math.round(Math.random() * 5000));
		Vehicle v = new Vehicle(t, 4, Trip.getRandomTrip(this.map));
		map.addVehicle(v); // add the vehicle to the model
		scene.addAnimable(JSceneLevel.VEHICLE, v.getUIVehicle(scene)); // add the vehicle UI to the scene 
	}

	private void doWork() {
		while (noStopRequested) {
			scene.repaint();
			try {
				Thread.sleep(msPerFrame);
			} catch (InterruptedException x) {
				// Restores the interrupt flag; the loop ends only once noStopRequested is false.
				Thread.currentThread().interrupt();
			}
		}
	}

	@Override
	public void destroy() {
		stopAnimation();
	}

	public void stopAnimation() {
		// The flag is cleared before the interrupt, so a thread woken from sleep sees it and
		// leaves the loop.
		noStopRequested = false;
		internalThread.interrupt();
	}

	@Override
	public void valueChanged(ListSelectionEvent evt) {
		// Only the final event of a selection change updates the text.
		if(evt.getValueIsAdjusting()) {
			return;
		}
		// Both lists hold vehicle animables, so the source list's selection is cast to UIVehicle;
		// an empty selection gives null and leaves the text unchanged.
		UIVehicle v = (UIVehicle)((JList)evt.getSource()).getSelectedValue();
		if(v == null) return;
		jTextAreaUIVehicleInformation.setText(v.getVehicle().toString()+"\n"+v.getVehicle().getTrip().toString());
	}
}
