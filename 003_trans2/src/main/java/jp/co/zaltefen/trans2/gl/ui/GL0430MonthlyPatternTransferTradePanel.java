/*
 * Specializes the slip entry panel for monthly pattern slips. initComponents builds on the
 * parent's controls. It replaces the slip date with a required start-month control, relabels the
 * slip and evidence number fields, adds a division interval combo and a division count field, and
 * swaps in a monthly pattern detail panel. allocateButtons and allocateSlipHeader position each
 * control from the location and size of the one before it, so they rely on the sizes set in
 * initComponents. setTabIndex runs focus through the header, then the detail panel, then the
 * buttons.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.gl.model.ui.TMonthlyPatternSlipDetailPanel;

/**
 * 月次パターンスリップ取込データ入力
 */
public class GL0430MonthlyPatternTransferTradePanel extends TSlipPanel {

	/**
	 * 閉じる
	 */
	public TButton btnClose;

	/**
	 * 分割間隔
	 */
	public TLabelComboBox ctrlDivisionSite;

	/**
	 * 分割回数
	 */
	public TNumericField txtDivisionCount;

	/**
	 * 分割回数(計)
	 */
	public TLabel lblDivisionCount;

	@Override
	public void initComponents() {

		// The parent runs first so that inherited controls such as ctrlCloseEntry exist before
		// they are configured. ctrlSlipDate and ctrlDetail are assigned afterwards, so they
		// replace whatever the parent created.
		super.initComponents();

		btnClose = new TButton();

		// 伝票部
		ctrlSlipDate = new TSlipDate(2);
		ctrlSlipDate.setLangMessageID("C10954"); // 起票開始年月
		// Blank is not allowed here, so a start month must be entered.
		ctrlSlipDate.setAllowableBlank(false);

		ctrlCloseEntry.setNotVisibleStage(); // 決算仕訳

		ctrlSlipNo.setLangMessageID("C03212"); // NO
		ctrlSlipNo.setLabelSize(75);
		// The slip number is made editable so the user can key it in.
		ctrlSlipNo.setEditable(true);

		ctrlEvidenceNo.setLangMessageID("C01178"); // 証憑No.
		ctrlEvidenceNo.setLabelSize(80);
		ctrlEvidenceNo.setMaxLength(20);

		ctrlDivisionSite = new TLabelComboBox();
		ctrlDivisionSite.setLangMessageID("C10955"); // 分割間隔
		// The four choices are added in the order year, half, quarter, month. Each stores a
		// SettlementTerm constant as its value and shows that term's name looked up through
		// getWord.
		ctrlDivisionSite.getComboBox().addTextValueItem(SettlementTerm.YEAR,
			getWord(SettlementTerm.getSettlementTermName(SettlementTerm.YEAR))); // 年
		ctrlDivisionSite.getComboBox().addTextValueItem(SettlementTerm.HALF,
			getWord(SettlementTerm.getSettlementTermName(SettlementTerm.HALF))); // 半期
		ctrlDivisionSite.getComboBox().addTextValueItem(SettlementTerm.QUARTER,
			getWord(SettlementTerm.getSettlementTermName(SettlementTerm.QUARTER))); // 四半期
		ctrlDivisionSite.getComboBox().addTextValueItem(SettlementTerm.MONTH,
			getWord(SettlementTerm.getSettlementTermName(SettlementTerm.MONTH))); // 月
		ctrlDivisionSite.setLabelSize(80);
		ctrlDivisionSite.setComboSize(95);

		txtDivisionCount = new TNumericField();
		txtDivisionCount.setPositiveOnly(true); //正の整数以外入力不可
		// Together with positive-only input, the 3-character limit caps the count at three digits,
		// so at most 999.
		txtDivisionCount.setMaxLength(3);
		txtDivisionCount.setSize(30, 20);

		lblDivisionCount = new TLabel();
		lblDivisionCount.setLangMessageID("C01761"); // (計)
		lblDivisionCount.setHorizontalAlignment(SwingConstants.CENTER);
		lblDivisionCount.setSize(35, 20);

		// 明細部
		ctrlDetail = new TMonthlyPatternSlipDetailPanel();

	}

	@Override
	public void allocateButtons() {

		// 登録
		btnEntry.setLangMessageID("C01019");
		btnEntry.setShortcutKey(KeyEvent.VK_F8);
		btnEntry.setSize(25, 110);
		btnEntry.setLocation(540, 10);
		pnlHeader.add(btnEntry);

		// 閉じる
		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		// The close button's left edge is 800 minus the entry button's width minus 30. It
		// therefore depends on btnEntry already being sized on the line above.
		btnClose.setLocation(800 - btnEntry.getWidth() - 30, 10);
		pnlHeader.add(btnClose);

	}

	@Override
	public void allocateSlipHeader() {

		// ヘッダ部
		TGuiUtil.setComponentHeight(pnlSlipHdr, 90);

		// 1列目

		// 起票開始年月
		ctrlSlipDate.setLocation(20, 5);
		pnlSlipHdr.add(ctrlSlipDate);

		// 決算仕訳
		ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlCloseEntry);

		// 2列目
		// 伝票番号
		ctrlSlipNo.setLocation(5, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
		pnlSlipHdr.add(ctrlSlipNo);

		// 証憑番号
		ctrlEvidenceNo.setLocation(ctrlSlipNo.getX() + ctrlSlipNo.getWidth(), ctrlSlipNo.getY());
		pnlSlipHdr.add(ctrlEvidenceNo);

		// 3列目
		// 分割間隔
		ctrlDivisionSite.setLocation(0, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
		pnlSlipHdr.add(ctrlDivisionSite);

		// 分割回数
		txtDivisionCount.setLocation(ctrlDivisionSite.getX() + ctrlDivisionSite.getWidth(), ctrlDivisionSite.getY());
		pnlSlipHdr.add(txtDivisionCount);

		// (計)
		lblDivisionCount.setLocation(txtDivisionCount.getX() + txtDivisionCount.getWidth(), txtDivisionCount.getY());
		pnlSlipHdr.add(lblDivisionCount);

		// 4列目
		// 伝票摘要
		ctrlSlipRemark.setLocation(5, ctrlDivisionSite.getY() + ctrlDivisionSite.getHeight());
		pnlSlipHdr.add(ctrlSlipRemark);

	}

	@Override
	public void setTabIndex() {

		int i = 0;

		ctrlSlipDate.setTabControlNo(i++);
		ctrlCloseEntry.setTabControlNo(i++);

		ctrlSlipNo.setTabControlNo(i++);
		ctrlEvidenceNo.setTabControlNo(i++);

		ctrlDivisionSite.setTabControlNo(i++);
		txtDivisionCount.setTabControlNo(i++);

		ctrlSlipRemark.setTabControlNo(i++);

		// ctrlDetail numbers its own fields starting from i and returns the next free number. That
		// returned value becomes i, so the buttons continue the sequence after the detail panel.
		i = ctrlDetail.setTabIndex(i++);

		btnEntry.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}

	/**
	 * @return 明細パネルを戻します。
	 */
	public TMonthlyPatternSlipDetailPanel getDetailPanel() {
		// The cast relies on initComponents having assigned a TMonthlyPatternSlipDetailPanel to
		// ctrlDetail.
		return ((TMonthlyPatternSlipDetailPanel) ctrlDetail);
	}

}
