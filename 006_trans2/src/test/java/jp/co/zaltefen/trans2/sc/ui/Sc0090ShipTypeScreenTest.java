/*
 * Seeds vessel S9V, two ship types and a build record that gives S9V type S92. The test opens
 * SC0090's new-budget dialog, picks the vessel and checks the ship type combo and unit label the
 * dialog fills in. The dialog is hidden at the end, because nothing else closes it.
 */
package jp.co.zaltefen.trans2.sc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/** SC0090's new budget: choosing vessel S9V, built as a bulk carrier (type S92, DWT), shows that ship type and unit. */
class Sc0090ShipTypeScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("sc0090-type");
		s.exec("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S, STR_DATE, END_DATE) VALUES ('ZTF', 'S9V', 'S9V', 'S9V', DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO OW_TYPE_MST (SHIP_TYPE, SHIP_TYPE_NAME, SHIP_TYPE_NAMES, SHIP_TYPE_UNIT) VALUES ('S91', 'CAR CARRIER', 'PCC', 0)");
		s.exec("INSERT INTO OW_TYPE_MST (SHIP_TYPE, SHIP_TYPE_NAME, SHIP_TYPE_NAMES, SHIP_TYPE_UNIT) VALUES ('S92', 'BULK CARRIER', 'BC', 1)");
		// Only S92 is linked to the vessel, so the combo's selection has to come from the build
		// record and not from the first type listed.
		s.exec("INSERT INTO OW_SHIPBUILD_HDR (KAI_CODE, VESSEL_CODE, SHIP_TYPE, BUILT_DATE, CAPACITY) VALUES ('ZTF', 'S9V', 'S92', DATE '2015-06-01', 80000)");
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void vesselsShipTypeIsShown() throws Exception {
		Screen.click(Screen.field(s.open("SC0090"), "mainView"), "btnNew");
		SC0090EditDisplayDialog d = null;
		// The dialog is found among the open windows. If several are showing, the last one listed
		// wins.
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && w instanceof SC0090EditDisplayDialog) {
				d = (SC0090EditDisplayDialog) w;
			}
		}
		Screen.set(d.ctrlCompanyVessel, "ctrlVessel", "S9V");
		JComboBox type = d.ctrlType.getComboBox();
		// "BC" is S92's SHIP_TYPE_NAMES, and DWT is the label shown for its SHIP_TYPE_UNIT of 1.
		assertEquals("BC", type.getSelectedItem());
		assertEquals("DWT", d.txtUnt.getText());
		final SC0090EditDisplayDialog shown = d;
		// The dialog is hidden on the event thread, so it is not left showing for later searches
		// over windows like the one above.
		SwingUtilities.invokeAndWait(new Runnable() {

			public void run() {
				shown.setVisible(false);
			}
		});
	}
}
