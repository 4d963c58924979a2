/*
 * Builds the input dialog for one ship item master record: a code, a name and a short name, three
 * titled panels that each hold an item group, an item group reference, and an agreement-type combo
 * that is hidden. The work is split across three overrides. initComponents creates every control.
 * allocateComponents sizes the dialog and places the controls in the header and body panels
 * inherited from TDialog, so it needs the controls created first. setTabIndex then numbers the
 * focus order. Every control is a public field, and the class holds no data or event logic of its
 * own.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.sc.define.AgreementType;
import jp.co.zaltefen.trans2.sc.model.ui.TShipItemGroupReference;

/**
 * マスタ登録
 */
public class SC0070ShipItemMasterDialog extends TDialog {

	/** コード入力文字数 */
	protected static final int SHIP_ITEM_CODE_LENGTH = 10;

	/** 名称入力文字数 */
	protected static final int SHIP_ITEM_NAME_LENGTH = 40;

	/** 略称入力文字数 */
	protected static final int SHIP_ITEM_NAMES_LENGTH = 20;

	/** 登録ボタン */
	public TImageButton btnSettle;

	/** 閉じるボタン */
	public TButton btnClose;

	/** 本船勘定パネル */
	public TPanel pnlShipItem;

	/** 出船時経費勘定パネル */
	public TPanel pnlSailItem;

	/** 売買勘定パネル */
	public TPanel pnlSellItem;

	/** コード */
	public TLabelField ctrlCode;

	/** 名称 */
	public TLabelField ctrlName;

	/** 略称 */
	public TLabelField ctrlNames;

	/** 本船勘定 */
	public TItemGroup ctrlShipItem;

	/** 出船時経費勘定 */
	public TItemGroup ctrlLaunchOPItem;

	/** 売買勘定 */
	public TItemGroup ctrlSellItem;

	/** 勘定科目グループ */
	public TShipItemGroupReference ctrlItemGrp;

	/** 契約区分 */
	public TLabelComboBox cmbAgreement;

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社
	 * @param parent 親フレーム
	 * @param mordal モーダルかどうか
	 */
	public SC0070ShipItemMasterDialog(Company company, Frame parent, boolean mordal) {
		// Only passes company, parent frame and modality to TDialog; the constructor itself builds
		// no controls.
		super(company, parent, mordal);
	}

	/**
	 * コンポーネントの生成
	 */
	@Override
	public void initComponents() {
		// Every field used by allocateComponents and setTabIndex is created here, so those methods
		// would hit null fields if they ran before this one.
		btnSettle = new TImageButton(IconType.SETTLE);
		btnClose = new TButton();
		pnlShipItem = new TPanel();
		pnlSailItem = new TPanel();
		pnlSellItem = new TPanel();
		ctrlCode = new TLabelField();
		ctrlName = new TLabelField();
		ctrlNames = new TLabelField();
		ctrlShipItem = new TItemGroup();
		ctrlLaunchOPItem = new TItemGroup();
		ctrlSellItem = new TItemGroup();
		ctrlItemGrp = new TShipItemGroupReference();
		cmbAgreement = new TLabelComboBox();
	}

	/**
	 * コンポーネントの配置
	 */
	@Override
	public void allocateComponents() {

		// The size is set first because the header buttons below compute their x from getWidth():
		// with a width of 550 the settle button lands at 550 - 240 - 5 = 305 and the close button
		// at 550 - 130 = 420.
		this.setSize(550, 525);

		// ヘッダーパネル
		// 登録ボタン
		this.btnSettle.setLangMessageID("C01019");
		this.btnSettle.setShortcutKey(KeyEvent.VK_F8);
		this.btnSettle.setSize(25, 110);
		this.btnSettle.setLocation(this.getWidth() - 240 - 5, 10);
		this.pnlHeader.add(this.btnSettle);

		// 閉じるボタン
		this.btnClose.setLangMessageID("C01747");
		this.btnClose.setShortcutKey(KeyEvent.VK_F12);
		this.btnClose.setSize(25, 110);
		this.btnClose.setLocation(this.getWidth() - 130, 10);
		this.pnlHeader.add(this.btnClose);

		// ボディパネル
		pnlBody.setLayout(null);
		// コード
		ctrlCode.setFieldSize(120);
		// The body has a null layout, so every control needs an explicit location; the code field
		// is the anchor at (5, 10), and the fields below are stacked from its bounds.
		ctrlCode.setLocation(5, 10);
		ctrlCode.setLabelText(this.getWord("CSC099"));
		ctrlCode.setMaxLength(SHIP_ITEM_CODE_LENGTH);
		// The code is typed with the IME off and spaces refused, while the name and short name
		// turn the IME on; the limits of 10, 40 and 20 characters come from the constants at the
		// top.
		ctrlCode.setImeMode(false);
		ctrlCode.setAllowedSpace(false);
		pnlBody.add(ctrlCode);

		// 名称
		ctrlName.setFieldSize(380);
		// Each field sits 5 px below the previous one: with the code field at y = 10 and height h,
		// the name field is at 10 + h + 5, and the short name follows the same way.
		ctrlName.setLocation(ctrlCode.getX(), ctrlCode.getY() + ctrlCode.getHeight() + 5);
		ctrlName.setLabelText(this.getWord("CSC100"));
		ctrlName.setMaxLength(SHIP_ITEM_NAME_LENGTH);
		ctrlName.setImeMode(true);
		pnlBody.add(ctrlName);

		// 略称
		ctrlNames.setFieldSize(380);
		ctrlNames.setLocation(ctrlName.getX(), ctrlName.getY() + ctrlName.getHeight() + 5);
		ctrlNames.setLabelText(this.getWord("CSC101"));
		ctrlNames.setMaxLength(SHIP_ITEM_NAMES_LENGTH);
		ctrlNames.setImeMode(true);
		pnlBody.add(ctrlNames);

		// 本船勘定パネル
		pnlShipItem.setLayout(null);
		pnlShipItem.setBorder(TBorderFactory.createTitledBorder(this.getWord("CSC157")));
		pnlShipItem.setSize(480, 95);
		// The three titled panels are 95 px tall and stacked with no gap: the first starts 10 px
		// under the short name, the second at first.y + 95 and the third at first.y + 190, so
		// changing one height shifts the panels below it.
		pnlShipItem.setLocation(15, ctrlNames.getY() + ctrlNames.getHeight() + 10);
		pnlBody.add(pnlShipItem);

		// 出船時経費勘定パネル
		pnlSailItem.setLayout(null);
		pnlSailItem.setBorder(TBorderFactory.createTitledBorder(this.getWord("CSC158")));
		pnlSailItem.setSize(480, 95);
		pnlSailItem.setLocation(15, pnlShipItem.getY() + pnlShipItem.getHeight());
		pnlBody.add(pnlSailItem);

		// 売買勘定パネル
		pnlSellItem.setLayout(null);
		pnlSellItem.setBorder(TBorderFactory.createTitledBorder(this.getWord("CSC005")));
		pnlSellItem.setSize(480, 95);
		pnlSellItem.setLocation(15, pnlSailItem.getY() + pnlSailItem.getHeight());
		pnlBody.add(pnlSellItem);

		// 勘定科目グループ
		ctrlItemGrp.setCodeSize(120);
		ctrlItemGrp.setNameSize(260);
		// The group reference goes 8 px under the last panel, that is at first.y + 190 + 95 + 8 =
		// first.y + 293.
		ctrlItemGrp.setLocation(30, pnlSellItem.getY() + pnlSellItem.getHeight() + 8);
		pnlBody.add(ctrlItemGrp);

		// 契約区分
		cmbAgreement.setLabelSize(90);
		cmbAgreement.setComboSize(140);
		cmbAgreement.setSize(235, 20);
		cmbAgreement.setLocation(15, ctrlItemGrp.getY() + ctrlItemGrp.getHeight() + 8);
		cmbAgreement.setLangMessageID("CSC122");
		// The agreement combo is sized, placed and filled but hidden; it is still added to the
		// body and still receives a tab number in setTabIndex.
		cmbAgreement.setVisible(false);

		// 契約区分
		TComboBox cmb = cmbAgreement.getComboBox();
		// Each entry pairs an AgreementType value with the localized word for its name, looked up
		// through getWord; entries are added in this order, starting with BLANK.
		cmb.addTextValueItem(AgreementType.BLANK, getWord(AgreementType.getName(AgreementType.BLANK)));
		cmb.addTextValueItem(AgreementType.CREWWAGE, getWord(AgreementType.getName(AgreementType.CREWWAGE)));
		cmb.addTextValueItem(AgreementType.CREWCHANGING, getWord(AgreementType.getName(AgreementType.CREWCHANGING)));
		cmb.addTextValueItem(AgreementType.SHIPSTORE, getWord(AgreementType.getName(AgreementType.SHIPSTORE)));
		cmb.addTextValueItem(AgreementType.OIL, getWord(AgreementType.getName(AgreementType.OIL)));
		cmb.addTextValueItem(AgreementType.HM, getWord(AgreementType.getName(AgreementType.HM)));
		cmb.addTextValueItem(AgreementType.PI, getWord(AgreementType.getName(AgreementType.PI)));
		cmb.addTextValueItem(AgreementType.REPAIR, getWord(AgreementType.getName(AgreementType.REPAIR)));
		cmb.addTextValueItem(AgreementType.DOCKING, getWord(AgreementType.getName(AgreementType.DOCKING)));
		cmb.addTextValueItem(AgreementType.MANAGEMENT, getWord(AgreementType.getName(AgreementType.MANAGEMENT)));
		cmb.addTextValueItem(AgreementType.MISCELLANEOUS, getWord(AgreementType.getName(AgreementType.MISCELLANEOUS)));

		pnlBody.add(cmbAgreement);

		// 本船勘定
		ctrlShipItem.setLocation(15, 20);
		// The item group coordinates are relative to its own null-layout panel, not to the body,
		// so all three groups use the same (15, 20) offset.
		TGuiUtil.setComponentSize(ctrlShipItem, 330, 400);
		pnlShipItem.add(ctrlShipItem);

		// 出船時経費勘定
		ctrlLaunchOPItem.setLocation(15, 20);
		TGuiUtil.setComponentSize(ctrlLaunchOPItem, 330, 400);
		pnlSailItem.add(ctrlLaunchOPItem);

		// 売買勘定
		ctrlSellItem.setLocation(15, 20);
		TGuiUtil.setComponentSize(ctrlSellItem, 330, 400);
		pnlSellItem.add(ctrlSellItem);

	}

	/**
	 * タブインデックスの設定
	 */
	@Override
	public void setTabIndex() {

		// Numbering starts at 1 and follows the body top to bottom, then the two header buttons;
		// the group reference takes two numbers, its button before its code field.
		int i = 1;

		ctrlCode.setTabControlNo(i++);
		ctrlName.setTabControlNo(i++);
		ctrlNames.setTabControlNo(i++);
		ctrlShipItem.setTabControlNo(i++);
		ctrlLaunchOPItem.setTabControlNo(i++);
		ctrlSellItem.setTabControlNo(i++);
		ctrlItemGrp.btn.setTabControlNo(i++);
		ctrlItemGrp.code.setTabControlNo(i++);
		cmbAgreement.setTabControlNo(i++);

		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}
}
