/*
 * Detail-line input area of the advance-payment slip, rebuilt over the inherited slip detail
 * panel. allocateSlipDetail lets the parent lay out its parts, then setCtrlDetail empties the
 * input and totals panels and re-places occurrence date, vessel, voyage, port, remark and amount
 * controls by absolute coordinates. Data handling is delegated to the PE0010SlipDetailPanelCtrl
 * built by createController, to which setPortControl and setCurrency pass their beans. setTabIndex
 * continues the tab numbering handed over by the header panel.
 */
package jp.co.zaltefen.trans2.pe.ui;

import java.awt.Dimension;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.model.ui.TPortReference;
import jp.co.zaltefen.trans2.common.model.ui.TVesselReference;
import jp.co.zaltefen.trans2.common.model.ui.TVoyageReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanelCtrl;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl;

/**
 * 仕訳詳細入力パネル
 */
public class PE0010SlipDetailPanel extends TSlipDetailPanel {

	/** 船舶 */
	public TVesselReference ctrlVessel;

	/** 航海 */
	public TVoyageReference ctrlVoyage;

	/** 寄港地 */
	public TPortReference ctrlPort;

	/**
	 * 仕訳詳細のコンポーネント列挙体
	 */
	public static enum SC {

		/** JavaBean */
		bean,

		/** 船舶 */
		vessel,

		/** 航海 */
		voyage,

		/** 寄港地 */
		port,

		/** 立替通貨 */
		prepaidCurrency,

		/** 立替通貨金額 */
		prepaidCurrencyAmount,

		/** 立替金レート */
		prepaymentRate,

		/** 立替換算金額 */
		prepaymentConvertAmount,

		/** 発生日 */
		OccurDate;
	}

	/**
	 * コンポーネント初期化
	 */
	@Override
	public void initComponents() {
		// Parent components are created before the vessel, voyage and port references that
		// setCtrlDetail later positions.
		super.initComponents();
		ctrlVessel = new TVesselReference();
		ctrlVoyage = new TVoyageReference();
		ctrlPort = new TPortReference();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel#allocateSlipDetail()
	 */
	@Override
	public void allocateSlipDetail() {

		super.allocateSlipDetail();

		// Runs after the parent layout, so the clearing and re-placement in setCtrlDetail override
		// what the parent put in the input and totals panels.
		setCtrlDetail();
	}

	/**
	 * @return コントローラ
	 */
	protected TSlipDetailPanelCtrl createController() {
		// The casts in setPortControl and setCurrency expect the controller to be of this type and
		// would throw ClassCastException for any other.
		return new PE0010SlipDetailPanelCtrl(this);
	}

	/**
	 * 明細入力部品の配置
	 */
	public void setCtrlDetail() {

		// 債権・債務ボタン非表示
		btnAR.setVisible(false);
		btnAP.setVisible(false);

		// 入力パネル
		pnlInput.removeAll();

		// 入力パネルの高さ調整
		TGuiUtil.setComponentSize(pnlInput, new Dimension(0, 105));

		// レイアウト変更
		pnlInput.setLayout(null);

		// 発生日
		ctrlOccurDate.setLocation(X_POINT, 5);
		// Clearing the panel and switching to a null layout let the setLocation calls take effect;
		// the 105 px input area holds five rows starting at y 5: date, vessel, port, remark, then
		// amounts.
		pnlInput.add(ctrlOccurDate);

		// 船舶
		ctrlVessel.setLocation(ctrlOccurDate.getX(), ctrlOccurDate.getY() + ctrlOccurDate.getHeight());
		pnlInput.add(ctrlVessel);

		// 航海
		ctrlVoyage.setLocation(ctrlVessel.getX() + ctrlVessel.getWidth() + 15, ctrlVessel.getY());
		// Voyage shares the vessel's row, 15 px to its right; port and remark continue down the
		// vessel's left edge.
		pnlInput.add(ctrlVoyage);

		// 寄港地
		ctrlPort.setLocation(ctrlVessel.getX(), ctrlVessel.getY() + ctrlVessel.getHeight());
		pnlInput.add(ctrlPort);

		// 摘要コード
		ctrlRemark.setLocation(ctrlPort.getX(), ctrlPort.getY() + ctrlPort.getHeight());
		pnlInput.add(ctrlRemark);

		// 仕訳入力金額
		ctrlInputAmount.setLocation(ctrlVessel.getX() + ctrlVessel.getWidth() - 100, ctrlRemark.getY()
			+ ctrlRemark.getHeight());
		// The amount row starts 100 px left of the vessel's right edge; the rate then overlaps the
		// amount by 5 px and the key amount follows 1 px after the rate, both made read-only.
		pnlInput.add(ctrlInputAmount);

		// レート
		ctrlRate.setLocation(ctrlInputAmount.getX() + ctrlInputAmount.getWidth() - 5, ctrlInputAmount.getY());
		ctrlRate.setEditable(false);
		pnlInput.add(ctrlRate);

		// 基軸通貨金額
		ctrlKeyAmount.setLocation(ctrlRate.getX() + ctrlRate.getWidth() + 1, ctrlInputAmount.getY());
		ctrlKeyAmount.setEditable(false);
		pnlInput.add(ctrlKeyAmount);

		// 基軸通貨部分のラベル位置調整
		TGuiUtil.setComponentSize(ctrlKeyAmount.getLabel(), 50, 20);

		// 合計パネル
		pnlTotalAmount.removeAll();

		// 借方
		ctrlDrTotal.setLangMessageID("CPE0012");// 立替合計
		// 高さ調整
		TGuiUtil.setComponentSize(pnlTotalAmount, new Dimension(0, 30));

		// Totals are rebuilt on one 30 px row: the debit total at X_POINT + 75, then the credit
		// total and the difference placed edge to edge to its right.
		ctrlDrTotal.setLocation(X_POINT + 75, 5);
		pnlTotalAmount.add(ctrlDrTotal);

		// 貸方
		ctrlCrTotal.setLangMessageID("CPE0013");// 精算合計
		ctrlCrTotal.setLocation(ctrlDrTotal.getX() + ctrlDrTotal.getWidth(), ctrlDrTotal.getY());
		pnlTotalAmount.add(ctrlCrTotal);

		// 貸借差
		ctrlDiff.setLangMessageID("C00995");// 未精算金
		ctrlDiff.setLabelSize(75);
		ctrlDiff.setLocation(ctrlCrTotal.getX() + ctrlCrTotal.getWidth(), ctrlDrTotal.getY());
		pnlTotalAmount.add(ctrlDiff);

		// 非表示
		btnBS.setVisible(false);

		// 無効化
		btnBS.setEnabled(false);
	}

	/**
	 * JavaBeanの設定
	 * 
	 * @param bean
	 */
	public void setPortControl(PortControl bean) {
		((PE0010SlipDetailPanelCtrl) controller).setPortControl(bean);
	}

	/**
	 * JavaBeanの設定
	 * 
	 * @param cur
	 */
	public void setCurrency(Currency cur) {
		((PE0010SlipDetailPanelCtrl) controller).setCurrency(cur);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel#setTabIndex(int)
	 */
	@Override
	public int setTabIndex(int no) {

		// Numbers 18 controls consecutively from no and returns the next free number; called with
		// 15 from the header panel, the table gets 32 and 33 is returned.
		int i = no;
		ctrlOccurDate.setTabControlNo(i++);
		ctrlVessel.setTabControlNo(i++);
		ctrlVoyage.setTabControlNo(i++);
		ctrlPort.setTabControlNo(i++);
		ctrlRemark.setTabControlNo(i++);
		ctrlCurrency.setTabControlNo(i++);
		ctrlRate.setTabControlNo(i++);
		ctrlInputAmount.setTabControlNo(i++);
		ctrlKeyAmount.setTabControlNo(i++);
		btnRowNew.setTabControlNo(i++);
		btnRowCopy.setTabControlNo(i++);
		btnRowDelete.setTabControlNo(i++);
		btnRowEntry.setTabControlNo(i++);
		btnRowTop.setTabControlNo(i++);
		btnRowUp.setTabControlNo(i++);
		btnRowDown.setTabControlNo(i++);
		btnRowUnder.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
		return i;
	}
}
