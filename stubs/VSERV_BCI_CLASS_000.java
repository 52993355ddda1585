// Stand-in for the ad service that MyMidlet calls at its start and its end. It shows no ad: the
// start hands on to the midlet's own start, and the end closes the midlet as leaving the exit ad
// would.
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VSERV_BCI_CLASS_000 {

	MyMidlet midlet;

	public VSERV_BCI_CLASS_000(MIDlet midlet, Hashtable config) {
		this.midlet = (MyMidlet) midlet;
	}

	public void showAtStart() {
		midlet.constructorMainApp();
		midlet.startMainApp();
	}

	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
