/*
 * Builds the entry dialog for one direct-method cash-flow item: a header with settle (F8) and
 * close (F12) buttons, text fields for the code and three names, three radio-button groups, an
 * item reference and a check box. initComponents only creates the controls. allocateComponents
 * then sizes them, places them at fixed pixel positions and adds them to the inherited header and
 * body panels, and setTabIndex numbers them for keyboard travel. The latter two dereference the
 * fields that initComponents assigns, so initComponents has to run first or they throw a
 * NullPointerException. Every field is public, so outside code reads and sets the entered values
 * directly.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TItemReference;
import jp.co.zaltefen.trans2.define.IconType;

public class MG0410DirectMethodCashFlowItemMasterDialog extends TDialog {

	/** 決定ボタン **/
	public TImageButton btnSettle;

	/** 閉じるボタン **/
	public TButton btnClose;

	/** キャッシュ・フローコード **/
	public TLabelField ctrlCashFlowCode;

	/** キャッシュ・フロー名称 **/
	public TLabelField ctrlCashFlowName;

	/** キャッシュ・フロー略称 **/
	public TLabelField ctrlCashFlowNameS;

	/** キャッシュ・フロー名称（カナ） **/
	public TLabelField ctrlCashFlowNameK;

	/** 集計区分 **/
	public TTitlePanel pnlTallyDivision;

	/** 集計区分 ボタングループ **/
	public ButtonGroup bgTallyDivision;

	/** 直接入力ラジオボタン **/
	public TRadioButton rdoInput;

	/** 集計用ラジオボタン **/
	public TRadioButton rdoTally;

	/** タイトル用ラジオボタン **/
	public TRadioButton rdoTitle;

	/** 勘定科目 **/
	public TItemReference tItem;

	/** 表示区分 **/
	public TTitlePanel pnlNetDivision;

	/** 表示区分 ボタングループ **/
	public ButtonGroup bgNetDivision;

	/** ネットラジオボタン **/
	public TRadioButton rdoNet;

	/** グロスラジオボタン **/
	public TRadioButton rdoGross;

	/** 増減区分 **/
	public TTitlePanel pnlInAndExDivision;

	/** 増減区分 ボタングループ **/
	public ButtonGroup bgInAndExDivision;

	/** 増加ラジオボタン **/
	public TRadioButton rdoIncrement;

	/** 減少ラジオボタン **/
	public TRadioButton rdoDeduction;

	/** 期首残高区分 **/
	public TTitlePanel pnlInitialCashDivision;

	/** 期首残高区分 チェックボックス **/
	public TCheckBox chkInitialCashDivision;

	/**
	 * コンストラクタ
	 * @param parent
	 * @param modal
	 */
	public MG0410DirectMethodCashFlowItemMasterDialog(Frame parent, boolean modal) {
		// Only passes the owner frame and modality on; no controls exist until initComponents
		// runs.
		super(parent, modal);
	}

	/**
	 * Creates the controls without any settings. The three ButtonGroup fields are created in
	 * allocateComponents instead, so they stay null until that method runs.
	 */
	public void initComponents() {
		btnSettle = new TImageButton(IconType.SETTLE);
		btnClose = new TButton();
		ctrlCashFlowCode = new TLabelField();
		ctrlCashFlowName = new TLabelField();
		ctrlCashFlowNameS = new TLabelField();
		ctrlCashFlowNameK = new TLabelField();
		pnlTallyDivision = new TTitlePanel();
		rdoInput = new TRadioButton();
		rdoTally = new TRadioButton();
		rdoTitle = new TRadioButton();
		tItem = new TItemReference();
		pnlNetDivision = new TTitlePanel();
		rdoNet = new TRadioButton();
		rdoGross = new TRadioButton();
		pnlInAndExDivision = new TTitlePanel();
		rdoIncrement = new TRadioButton();
		rdoDeduction = new TRadioButton();
		pnlInitialCashDivision = new TTitlePanel();
		chkInitialCashDivision = new TCheckBox();
	}

	public void allocateComponents() {

		// The size has to be set first because the header buttons below take their x positions
		// from getWidth(): 600 - 240 - 5 = 355 for the settle button and 600 - 130 = 470 for the
		// close button.
		this.setSize(600, 450);

		// 決定ボタン
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(this.getWidth() - 240 - 5, 10);
		pnlHeader.add(btnSettle);

		// 閉じるボタン
		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(this.getWidth() - 130, 10);
		pnlHeader.add(btnClose);

		// With a null layout nothing is placed automatically, so every control below takes its
		// position from setLocation. The text fields are stacked 30 pixels apart at y = 10, 40, 70
		// and 100.
		pnlBody.setLayout(null);

		// キャッシュ・フローコード
		ctrlCashFlowCode.setLabelSize(160);
		ctrlCashFlowCode.setFieldSize(80);
		ctrlCashFlowCode.setLocation(0, 10);
		// The code allows at most 10 characters, with IME input off and spaces rejected; the three
		// name fields get neither setting and allow 40, 20 and 20 characters.
		ctrlCashFlowCode.setMaxLength(10);
		ctrlCashFlowCode.setImeMode(false);
		ctrlCashFlowCode.setAllowedSpace(false);
		ctrlCashFlowCode.setLangMessageID("C00627");
		pnlBody.add(ctrlCashFlowCode);

		// キャッシュ・フロー名称
		ctrlCashFlowName.setLabelSize(160);
		ctrlCashFlowName.setFieldSize(300);
		ctrlCashFlowName.setLocation(0, 40);
		ctrlCashFlowName.setLangMessageID("C00628");
		ctrlCashFlowName.setMaxLength(40);
		pnlBody.add(ctrlCashFlowName);

		// キャッシュ・フロー略称
		ctrlCashFlowNameS.setLabelSize(160);
		ctrlCashFlowNameS.setFieldSize(150);
		ctrlCashFlowNameS.setLocation(0, 70);
		ctrlCashFlowNameS.setLangMessageID("C00629");
		ctrlCashFlowNameS.setMaxLength(20);
		pnlBody.add(ctrlCashFlowNameS);

		// キャッシュ・フロー名称（カナ）
		ctrlCashFlowNameK.setLabelSize(160);
		ctrlCashFlowNameK.setFieldSize(150);
		ctrlCashFlowNameK.setLocation(0, 100);
		ctrlCashFlowNameK.setLangMessageID("C00630");
		ctrlCashFlowNameK.setMaxLength(20);
		pnlBody.add(ctrlCashFlowNameK);

		// 集計区分
		pnlTallyDivision.setLangMessageID("C01148");
		// x = 165 starts the group panels just past the 160-pixel label width used by the text
		// fields above.
		pnlTallyDivision.setLocation(165, 130);
		pnlTallyDivision.setSize(250, 60);
		pnlBody.add(pnlTallyDivision);

		// 直接入力ラジオボタン
		rdoInput.setLangMessageID("C01275");
		rdoInput.setSize(70, 20);
		// Positions inside a titled panel are relative to that panel: the three buttons sit at x =
		// 20, 90 and 160 within its 250-pixel width.
		rdoInput.setLocation(20, 10);
		pnlTallyDivision.add(rdoInput);

		// 集計用ラジオボタン
		rdoTally.setLangMessageID("C00255");
		rdoTally.setSize(70, 20);
		rdoTally.setLocation(90, 10);
		pnlTallyDivision.add(rdoTally);

		// タイトル用ラジオボタン
		rdoTitle.setLangMessageID("C10964");
		rdoTitle.setSize(75, 20);
		rdoTitle.setLocation(160, 10);
		pnlTallyDivision.add(rdoTitle);

		// 集計区分 ボタングループ
		bgTallyDivision = new ButtonGroup();
		bgTallyDivision.add(rdoInput);
		bgTallyDivision.add(rdoTally);
		bgTallyDivision.add(rdoTitle);

		// 勘定科目
		tItem.setLocation(85, 200);
		pnlBody.add(tItem);

		// 表示区分
		pnlNetDivision.setLangMessageID("C01300");
		pnlNetDivision.setLocation(165, 230);
		pnlNetDivision.setSize(150, 60);
		pnlBody.add(pnlNetDivision);

		// ネットラジオボタン
		rdoNet.setLangMessageID("C01161");
		rdoNet.setSize(65, 20);
		rdoNet.setLocation(10, 10);
		// setIndex gives net 0 and gross 1, and increment 0 and deduction 1 below; the
		// tally-division buttons get no index.
		rdoNet.setIndex(0);
		pnlNetDivision.add(rdoNet);

		// グロスラジオボタン
		rdoGross.setLangMessageID("C01218");
		rdoGross.setSize(65, 20);
		rdoGross.setLocation(75, 10);
		rdoGross.setIndex(1);
		pnlNetDivision.add(rdoGross);

		// 表示区分 ボタングループ
		bgNetDivision = new ButtonGroup();
		bgNetDivision.add(rdoNet);
		bgNetDivision.add(rdoGross);

		// 増減区分
		pnlInAndExDivision.setLangMessageID("C01140");
		pnlInAndExDivision.setLocation(325, 230);
		pnlInAndExDivision.setSize(170, 60);
		pnlBody.add(pnlInAndExDivision);

		// 増加ラジオボタン
		rdoIncrement.setLangMessageID("C01005");
		rdoIncrement.setSize(65, 20);
		rdoIncrement.setLocation(10, 10);
		rdoIncrement.setIndex(0);
		pnlInAndExDivision.add(rdoIncrement);

		// 減少ラジオボタン
		rdoDeduction.setLangMessageID("C01063");
		rdoDeduction.setSize(85, 20);
		rdoDeduction.setLocation(75, 10);
		rdoDeduction.setIndex(1);
		pnlInAndExDivision.add(rdoDeduction);

		// 増減区分 ボタングループ
		bgInAndExDivision = new ButtonGroup();
		bgInAndExDivision.add(rdoIncrement);
		bgInAndExDivision.add(rdoDeduction);

		// 期首残高区分
		pnlInitialCashDivision.setLangMessageID(getShortWord("C10942"));
		pnlInitialCashDivision.setLocation(165, 300);
		pnlInitialCashDivision.setSize(220, 60);
		pnlBody.add(pnlInitialCashDivision);

		// 期首残高区分 チェックボックス
		chkInitialCashDivision.setLangMessageID(getShortWord("C10942"));
		chkInitialCashDivision.setLocation(10, 10);
		chkInitialCashDivision.setSize(200, 20);
		pnlInitialCashDivision.add(chkInitialCashDivision);
	}

	public void setTabIndex() {
		// Post-increment numbers the controls 1 to 15 in form order: code 1, the names 2 to 4, the
		// radio buttons and item reference 5 to 12, and the check box 13. The settle and close
		// buttons come last at 14 and 15.
		int i = 1;
		ctrlCashFlowCode.setTabControlNo(i++);
		ctrlCashFlowName.setTabControlNo(i++);
		ctrlCashFlowNameS.setTabControlNo(i++);
		ctrlCashFlowNameK.setTabControlNo(i++);
		rdoInput.setTabControlNo(i++);
		rdoTally.setTabControlNo(i++);
		rdoTitle.setTabControlNo(i++);
		tItem.setTabControlNo(i++);
		rdoNet.setTabControlNo(i++);
		rdoGross.setTabControlNo(i++);
		rdoIncrement.setTabControlNo(i++);
		rdoDeduction.setTabControlNo(i++);
		chkInitialCashDivision.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}
}
