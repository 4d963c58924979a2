/*
 * Builds an 820 by 360 dialog whose body holds one TOffsetClearanceSlipDetailPanel, with a settle
 * button on F8 and a close button on F12 in the header. initComponents creates the public fields
 * and allocateComponents sizes and places them, so allocation depends on creation having run
 * first. setBaseDate and setProgramInfo keep nothing themselves and pass their values straight to
 * the detail panel. setTabIndex lets the panel number its own controls before the two buttons take
 * the numbers after it.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.Date;

import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 決算相殺伝票入力ダイアログ
 * 
 */
public class GL0370DetailInputDialog extends TDialog {

	/** 決算相殺伝票入力パネル */
	public TOffsetClearanceSlipDetailPanel ctrlDetail;

	/** 閉じるボタン */
	public TButton btnClose;

	/** 仕訳作成ボタン */
	public TButton btnSettle;

	/**
	 * コンストラクタ
	 * @param company
	 * @param parent
	 * @param mordal
	 */
	public GL0370DetailInputDialog(Company company, Frame parent, boolean mordal) {
		super(company, parent, mordal);
	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.common.gui.TDialog#initComponents()
	 */
	@Override
	public void initComponents() {
		ctrlDetail = new TOffsetClearanceSlipDetailPanel();

		btnClose = new TButton();
		btnSettle = new TButton();
	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.common.gui.TDialog#allocateComponents()
	 */
	@Override
	public void allocateComponents() {

		// Header buttons use absolute coordinates: settle starts at x 555, y 10, and close starts
		// 5 pixels past settle's right edge as read back through getX and getWidth.
		this.setSize(820, 360);
		this.setTitle(getWord("C10984")); // 決算相殺伝票作成
		int x;
		int y;

		// ヘッダ
		x = 555;
		y = 10;

		// 仕訳作成ボタン
		btnSettle.setLangMessageID("C01019"); // 仕訳作成
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, y);
		btnSettle.setEnterFocusable(true);

		pnlHeader.add(btnSettle);
		x = btnSettle.getX() + btnSettle.getWidth() + 5;

		// 閉じるボタン
		btnClose.setLangMessageID("C00405");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(x, y);
		pnlHeader.add(btnClose);

		// ボディ
		pnlBody.setLayout(new BorderLayout());

		// The detail panel sits alone in a BorderLayout wrapper at the centre of pnlBody, so it
		// takes all the body's space when the dialog is resized.
		TPanel pnlSlipDtl = new TPanel();
		pnlSlipDtl.setLayout(new BorderLayout());
		pnlSlipDtl.add(ctrlDetail);

		pnlBody.add(pnlSlipDtl, BorderLayout.CENTER);
	}

	/**
	 * 基準日をセット
	 * @param baseDate
	 */
	public void setBaseDate(Date baseDate) {
		// Forwarding needs ctrlDetail to exist, so these setters must be called only after
		// initComponents.
		ctrlDetail.setBaseDate(baseDate);
	}

	/**
	 * プログラム情報をセット
	 * @param prgInfo
	 */
	public void setProgramInfo(TClientProgramInfo prgInfo) {
		ctrlDetail.setProgramInfo(prgInfo);
	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.common.gui.TDialog#setTabIndex()
	 */
	@Override
	public void setTabIndex() {
		int i = 1;
		// The panel is given 1 and returns the last number it used; if it returns 10, settle gets
		// 11 and close gets 12.
		i = ctrlDetail.setTabIndex(i);
		btnSettle.setTabControlNo(++i);
		btnClose.setTabControlNo(++i);
	}

}
