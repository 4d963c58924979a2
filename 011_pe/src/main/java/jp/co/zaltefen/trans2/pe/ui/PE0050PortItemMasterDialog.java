/*
 * Builds the modal edit dialog for port items: initComponents creates the settle and close
 * buttons, the item group and the checkbox, allocateComponents sizes the dialog and places them,
 * and setTabIndex sets focus order. The controller wires the two buttons and reads the item
 * group's references.
 */
package jp.co.zaltefen.trans2.pe.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * ポートマスタのダイアログ
 */
public class PE0050PortItemMasterDialog extends TDialog {

	/** [決定]ボタン */
	public TImageButton btnSettle;

	/** [閉じる]ボタン */
	public TButton btnClose;

	/** 港品目 */
	public TItemGroup ctrlPortItem;
	
	/** 期間終了出力チェック */
	public TCheckBox chkOutputTermEnd;

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社
	 * @param parent 親
	 * @param mordal モーダル
	 */
	public PE0050PortItemMasterDialog(Company company, Frame parent, boolean mordal) {
		super(company, parent, mordal);
	}

	/**
	 * コンポーネントの初期化.
	 */
	public void initComponents() {
		
		btnSettle = new TImageButton(IconType.SETTLE);
		btnClose = new TButton();

		ctrlPortItem = new TItemGroup();
		
		chkOutputTermEnd = new TCheckBox();
	}

	/**
	 * コンポーネントの配置.
	 */
	public void allocateComponents() {
		
		// ダイアログサイズ
		this.setSize(350, 200);

		// Each header button sits at its base x plus 50, so settle lands at 95 and close at 210 on
		// the same row.
		int x = 45;
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x + 50, 10);
		pnlHeader.add(btnSettle);

		x = 160;
		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(x + 50, 10);
		pnlHeader.add(btnClose);
		
		// With no layout manager, the body depends on the explicit locations set below.
		pnlBody.setLayout(null);

		ctrlPortItem.setLocation(10, 20);
		pnlBody.add(ctrlPortItem);
		
		// The checkbox is added at the origin with zero width and height, yet it still gets tab
		// number 1.
		chkOutputTermEnd.setLocation(0, 0);
		chkOutputTermEnd.setSize(0, 0);
		pnlBody.add(chkOutputTermEnd);
	}

	public void setTabIndex() {
		int i = 0;
		ctrlPortItem.setTabControlNo(i++);
		chkOutputTermEnd.setTabControlNo(i++);
	}
}
