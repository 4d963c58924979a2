/*
 * Lays out an item master dialog: settle and close buttons in the header and, in the body, a code
 * field, a name field and two short-name fields above an oil type reference control.
 * initComponents creates the controls and must run before allocateComponents, which sizes the
 * dialog to 500 by 300, places each control at fixed coordinates and sets its input limits.
 * setTabIndex numbers focus from the text fields through the oil type control to the buttons.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans2.bm.model.ui.BMOilTypeReference;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 商品マスタの画面
 */
public class BM0100ItemMasterDialog extends TDialog {

	/** Buttonのサイズ */
	protected final int BUTTON_HEIGHT = 25;

	/** Buttonのサイズ */
	protected final int BUTTON_WIDTH = 110;

	/** 登録 */
	public TImageButton btnSettle;

	/** 閉じる */
	public TButton btnClose;

	/** 商品コード */
	public TLabelField txtItemCode;

	/** 商品名称 */
	public TLabelField txtItemName;

	/** 商品略称1 */
	public TLabelField txtItemNames;

	/** 商品略称2 */
	public TLabelField txtItemNamek;

	/** 油種区分コントロール */
	public BMOilTypeReference ctrlOilKbn;

	/**
	 * コンストラクタ
	 * 
	 * @param frame
	 * @param modal
	 */
	public BM0100ItemMasterDialog(Frame frame, boolean modal) {
		// Owner frame and modal flag are passed unchanged to TDialog.
		super(frame, modal);
	}

	/**
	 * 画面項目の初期化
	 */
	public void initComponents() {
		// 登録
		this.btnSettle = new TImageButton(IconType.SETTLE);

		// 閉じる
		this.btnClose = new TButton();

		this.txtItemCode = new TLabelField();

		this.txtItemName = new TLabelField();

		this.txtItemNames = new TLabelField();

		this.txtItemNamek = new TLabelField();

		this.ctrlOilKbn = new BMOilTypeReference();
	}

	/**
	 * 各項目の配置調整を行う
	 */
	public void allocateComponents() {

		// The dialog size is set first because both button positions are computed from getWidth().
		this.setSize(500, 300);

		// Header
		pnlHeader.setLayout(null);

		// 登録
		this.btnSettle.setSize(BUTTON_HEIGHT, BUTTON_WIDTH);
		this.btnSettle.setLangMessageID("C01019");
		// F8 triggers settle, and F12 triggers close below.
		this.btnSettle.setShortcutKey(KeyEvent.VK_F8);
		// With a width of 500, settle lands at x 500 - (110 * 2 + 25) = 255 and close at 500 -
		// (110 + 20) = 370.
		this.btnSettle.setLocation(this.getWidth() - (BUTTON_WIDTH * 2 + 25), 10);
		pnlHeader.add(this.btnSettle);

		// 閉じる
		this.btnClose.setSize(BUTTON_HEIGHT, BUTTON_WIDTH);
		this.btnClose.setLangMessageID("C01747");
		this.btnClose.setShortcutKey(KeyEvent.VK_F12);
		this.btnClose.setLocation(this.getWidth() - (BUTTON_WIDTH + 20), 10);
		pnlHeader.add(this.btnClose);

		// Body
		pnlBody.setLayout(null);

		this.txtItemCode.setLocation(10, 20);
		this.txtItemCode.setLabelText(getWord("CBM0040"));
		this.txtItemCode.setFieldSize(75);
		this.gc.insets = new Insets(0, 0, 0, 0);
		this.add(this.txtItemCode, this.gc);
		// The item code allows no spaces, switches the input method off and takes at most 10
		// characters.
		this.txtItemCode.setAllowedSpace(false);
		this.txtItemCode.setImeMode(false);
		this.txtItemCode.setMaxLength(10);
		pnlBody.add(this.txtItemCode);

		// Text rows are stacked 20 pixels apart at y 20, 40, 60 and 80; name and second short name
		// allow 40 characters, the first short name 20.
		this.txtItemName.setLocation(10, 40);
		this.txtItemName.setLabelText(getWord("CBM0041"));
		this.txtItemName.setFieldSize(300);
		this.txtItemName.setMaxLength(40);
		pnlBody.add(this.txtItemName);

		this.txtItemNames.setLocation(10, 60);
		this.txtItemNames.setLabelText(getWord("CBM0042"));
		this.txtItemNames.setFieldSize(150);
		this.txtItemNames.setMaxLength(20);
		pnlBody.add(this.txtItemNames);

		this.txtItemNamek.setLocation(10, 80);
		this.txtItemNamek.setLabelText(getWord("CBM0043"));
		this.txtItemNamek.setFieldSize(300);
		this.txtItemNamek.setMaxLength(40);
		pnlBody.add(this.txtItemNamek);

		this.ctrlOilKbn.setButtonSize(80);
		this.ctrlOilKbn.setCodeSize(75);
		this.ctrlOilKbn.setNameSize(250);
		// The oil type control sits below the text rows at x 35, y 120.
		this.ctrlOilKbn.setLocation(35, 120);
		this.ctrlOilKbn.btn.setLangMessageID(getWord("CBM0017"));
		pnlBody.add(this.ctrlOilKbn);
	}

	/**
	 * setTabIndex
	 */
	public void setTabIndex() {
		// Focus runs 1 to 7: the four text fields, the oil type control, then settle and close.
		int i = 1;
		this.txtItemCode.setTabControlNo(i++);
		this.txtItemName.setTabControlNo(i++);
		this.txtItemNames.setTabControlNo(i++);
		this.txtItemNamek.setTabControlNo(i++);
		this.ctrlOilKbn.setTabControlNo(i++);
		this.btnSettle.setTabControlNo(i++);
		this.btnClose.setTabControlNo(i++);
	}

}
