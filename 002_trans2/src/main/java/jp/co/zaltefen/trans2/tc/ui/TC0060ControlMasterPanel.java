/*
 * Builds the control master screen, with a register button and a cancel button in the header and
 * one labelled combo box inside a titled frame in the body. The combo box's choices come from the
 * logged-in company's account settings. initComponents creates every field, allocateComponents
 * sizes and places them and then fills the combo box, and setTabIndex sets the focus order.
 * allocateComponents and setTabIndex use the fields, so initComponents must have run first.
 * TC0060ControlMasterPanelCtrl reads the combo box's selected value and attaches the button
 * handlers.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * コントロールマスタのパネル
 */
public class TC0060ControlMasterPanel extends TMainPanel {

	/** * 登録ボタン */
	public TImageButton btnSettle;

	/** * 取消ボタン */
	public TImageButton btnCancel;

	/**
	 * Frame that holds the combo box; its layout is set to null, so its child keeps the absolute
	 * size and location given to it.
	 */
	public TPanel pnlFraction;

	/** 船・部門区分選択コンボボックス */
	public TLabelComboBox cmbctrlVessel;

	/**
	 * コンストラクタ
	 */
	public TC0060ControlMasterPanel() {
		super();
	}

	@Override
	public void initComponents() {
		// ・ControlMaster
		btnSettle = new TImageButton(IconType.SETTLE);
		btnCancel = new TImageButton();
		pnlFraction = new TPanel();
		cmbctrlVessel = new TLabelComboBox();
	}

	/**
	 * 船・部門区分選択コンボボックス
	 */
	protected void vesselComboBox() {
		// The account settings are read once per call and decide which of the six management
		// options are offered.
		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

		// None and Department are always added first, so the list holds 2 to 8 items; for example,
		// with only management 1 and 3 in use it reads None, Department, Management1, Management3,
		// each management label being its word followed by the configured name in parentheses.
		cmbctrlVessel.addTextValueItem(ManagementDivision.None, getWord("C00412")); // なし
		cmbctrlVessel.addTextValueItem(ManagementDivision.Department, getWord("C00467")); // 部門

		// 管理情報1
		if (ac.isUseManagement1()) {
			cmbctrlVessel.addTextValueItem(ManagementDivision.Management1, getWord("CTC0012") + "("+ ac.getManagement1Name() + ")"); // 管理1
		}
		// 管理情報2
		if (ac.isUseManagement2()) {
			cmbctrlVessel.addTextValueItem(ManagementDivision.Management2, getWord("CTC0013") + "("+ ac.getManagement2Name() + ")"); // 管理2
		}
		// 管理情報3
		if (ac.isUseManagement3()) {
			cmbctrlVessel.addTextValueItem(ManagementDivision.Management3, getWord("CTC0014") + "("+ ac.getManagement3Name() + ")"); // 管理3
		}
		// 管理情報4
		if (ac.isUseManagement4()) {
			cmbctrlVessel.addTextValueItem(ManagementDivision.Management4, getWord("CTC0015") + "("+ ac.getManagement4Name() + ")"); // 管理4
		}
		// 管理情報5
		if (ac.isUseManagement5()) {
			cmbctrlVessel.addTextValueItem(ManagementDivision.Management5, getWord("CTC0016") + "("+ ac.getManagement5Name() + ")"); // 管理5
		}
		// 管理情報6
		if (ac.isUseManagement6()) {
			cmbctrlVessel.addTextValueItem(ManagementDivision.Management6, getWord("CTC0017") + "("+ ac.getManagement6Name() + ")"); // 管理6
		}
	}

	@Override
	public void allocateComponents() {
		// x is the left edge of the next header button; both buttons sit 10 from the top.
		int x = 30;
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, 10);
		pnlHeader.add(btnSettle);

		// The cancel button starts 5 pixels to the right of the register button's current width.
		x = x + btnSettle.getWidth() + 5;
		btnCancel.setLangMessageID("C00405");
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.setSize(25, 110);
		btnCancel.setLocation(x, 10);
		pnlHeader.add(btnCancel);

		// pnlBody
		pnlBody.setLayout(null);
		pnlFraction.setLayout(null);
		pnlFraction.setBorder(TBorderFactory.createTitledBorder(getWord("CTC0018")));
		pnlFraction.setSize(300, 55);
		pnlFraction.setLocation(30, 20);
		pnlBody.add(pnlFraction);

		// 船・部門区分
		cmbctrlVessel.setLabelSize(100);
		// Label and combo parts are sized separately inside the control's own bounds.
		cmbctrlVessel.setComboSize(140);
		cmbctrlVessel.setSize(265, 20);
		// Position is relative to pnlFraction, 20 down so the control clears the titled border.
		cmbctrlVessel.setLocation(0, 20);
		cmbctrlVessel.setLangMessageID("CTC0019");
		// The items are added only after the control is placed in its frame.
		pnlFraction.add(cmbctrlVessel);

		// 船・部門区分選択コンボボックス
		vesselComboBox();
	}

	@Override
	public void setTabIndex() {
		// Numbering starts at 1: combo box 1, register 2, cancel 3.
		int i = 1;
		cmbctrlVessel.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
	}
}
