package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 外航船主協定表出力
 */
public class SC0040ShipEstimateAgreementPanel extends TMainPanel {

	/** コントロール */
	public SC0040ShipEstimateAgreementPanelCtrl ctrl;

	/** 条件パネル */
	protected TPanel pnlCondition;

	/** 明細上部パネル */
	protected TPanel pnlBodyTop;

	/** 明細パネル */
	protected TPanel pnlDetail;

	// ボタン用
	/** 検索ボタン */
	public TImageButton btnSearch;

	/** プレビューボタン */
	public TImageButton btnPreview;

	/** Excel出力ボタン */
	public TImageButton btnExcel;

	// 条件用

	/** 計上年 */
	public TSlipDate ctrlYear;

	/** 顧客 */
	public TCustomerReference ctrlCustomer;

	/** 船主（船）群 */
	public TCompanyVesselGroup ctrlOwnerVessel;

	/** 船見積協定表 */
	public TTable ss;

	/**
	 * spread 列
	 */
	protected static enum Spread {
		/** チェック */
		CHECK,

		/** 対象年 */
		TARGET_YEAR,

		/** 収入者コード */
		MANAGER_COMPANY_CODE,

		/** 収入者名称 */
		MANAGER_COMPANY_NAME_S,

		/** 船主コード */
		OWNER_COMPANY_CODE,

		/** 船主名称 */
		OWNER_COMPANY_NAME_S,

		/** 船コード */
		VESSEL_CODE,

		/** 船名称 */
		VESSEL_NAME_S,

		/** 総積レート */
		RATE,

		/** 合計 円 */
		ESTIMATE_SUM_JPY,

		/** 合計 外貨 */
		ESTIMATE_SUM_USD,

		/** 合計 + 当月移動分 */
		ESTIMATE_SUM_JPY_SUM,

		/** 1月選択 */
		ESTIMATE_01_JPY,

		/** 1月 外貨 */
		ESTIMATE_01_USD,

		/** 1月 計上基軸通貨 */
		ESTIMATE_01_USD_SUM,

		/** 2月選択 */
		ESTIMATE_02_JPY,

		/** 2月 外貨 */
		ESTIMATE_02_USD,

		/** 2月 計上基軸通貨 */
		ESTIMATE_02_USD_SUM,

		/** 3月選択 */
		ESTIMATE_03_JPY,

		/** 3月 外貨 */
		ESTIMATE_03_USD,

		/** 3月 計上基軸通貨 */
		ESTIMATE_03_USD_SUM,

		/** 4月選択 */
		ESTIMATE_04_JPY,

		/** 4月 外貨 */
		ESTIMATE_04_USD,

		/** 4月 計上基軸通貨 */
		ESTIMATE_04_USD_SUM,

		/** 5月選択 */
		ESTIMATE_05_JPY,

		/** 5月 外貨 */
		ESTIMATE_05_USD,

		/** 5月 計上基軸通貨 */
		ESTIMATE_05_USD_SUM,

		/** 6月選択 */
		ESTIMATE_06_JPY,

		/** 6月 外貨 */
		ESTIMATE_06_USD,

		/** 6月 計上基軸通貨 */
		ESTIMATE_06_USD_SUM,

		/** 7月選択 */
		ESTIMATE_07_JPY,

		/** 7月 外貨 */
		ESTIMATE_07_USD,

		/** 7月 計上基軸通貨 */
		ESTIMATE_07_USD_SUM,

		/** 8月選択 */
		ESTIMATE_08_JPY,

		/** 8月 外貨 */
		ESTIMATE_08_USD,

		/** 8月 計上基軸通貨 */
		ESTIMATE_08_USD_SUM,

		/** 9月選択 */
		ESTIMATE_09_JPY,

		/** 9月 外貨 */
		ESTIMATE_09_USD,

		/** 9月 計上基軸通貨 */
		ESTIMATE_09_USD_SUM,

		/** 10月選択 */
		ESTIMATE_10_JPY,

		/** 10月 外貨 */
		ESTIMATE_10_USD,

		/** 10月 計上基軸通貨 */
		ESTIMATE_10_USD_SUM,

		/** 11月選択 */
		ESTIMATE_11_JPY,

		/** 11月 外貨 */
		ESTIMATE_11_USD,

		/** 11月 計上基軸通貨 */
		ESTIMATE_11_USD_SUM,

		/** 12月選択 */
		ESTIMATE_12_JPY,

		/** 12月 外貨 */
		ESTIMATE_12_USD,

		/** 12月 計上基軸通貨 */
		ESTIMATE_12_USD_SUM,

	}

	/**
	 * 画面項目の定義を行う
	 */
	@Override
	public void initComponents() {

		// 条件パネル
		pnlCondition = new TPanel();

		// 明細上部パネル
		pnlBodyTop = new TPanel();

		// 明細パネル
		pnlDetail = new TPanel();

		// 行ボタン
		btnSearch = new TImageButton(IconType.SEARCH);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		// Preview and Excel start disabled; nothing in this class turns them back on.
		btnPreview.setEnabled(false);// 選択不可
		btnExcel.setEnabled(false);// 選択不可

		// 計上年
		ctrlYear = new TSlipDate(1);

		// 顧客
		ctrlCustomer = new TCustomerReference("Manager Company");

		// 船主（船）群
		ctrlOwnerVessel = new TCompanyVesselGroup(false);

		// 船見積協定表
		ss = new TTable();

		// initTable adds the columns in the order the Spread constants are declared, and it must
		// run after ss is created; a new Spread constant needs its addColumn call at the same
		// position.
		initTable();
	}

	/**
	 * 各画面項目のレイアウトを組み立てる
	 */
	@Override
	public void allocateComponents() {

		// パネル配置開始位置
		int x = 30;

		// 検索
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 140 - 10);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		// Each button starts after the previous one's width plus a gap: 180 pixels after Search, 5
		// after Preview.
		x = x + btnSearch.getWidth() + 180;

		// プレビュー
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 140 - 10);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		x = x + btnPreview.getWidth() + 5;

		// EXCEL
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 140 - 10);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// パネル配置開始位置
		pnlBodyTop.setLayout(null);
		// A width of 0 is fine because the GridBag fill below stretches the panel sideways.
		// Setting minimum, maximum and preferred to the same height pins the top area at 160
		// pixels.
		Dimension pnlBodyTopDimension = new Dimension(0, 160);
		pnlBodyTop.setMinimumSize(pnlBodyTopDimension);
		pnlBodyTop.setMaximumSize(pnlBodyTopDimension);
		pnlBodyTop.setPreferredSize(pnlBodyTopDimension);

		GridBagConstraints gb = new GridBagConstraints();
		gb.gridx = 0;
		gb.gridy = 0;
		gb.fill = GridBagConstraints.HORIZONTAL;
		// Row 0 has no weight, so it never grows beyond its 160 pixels; any extra height goes to
		// the detail row.
		pnlBody.add(pnlBodyTop, gb);

		// A default GridLayout is one cell, so the single table fills the whole detail panel.
		pnlDetail.setLayout(new GridLayout());
		gb = new GridBagConstraints();
		gb.gridx = 0;
		gb.gridy = 1;
		gb.weightx = 1;
		gb.weighty = 1;
		// With both weights at 1 and BOTH fill, the detail row takes all remaining space in
		// pnlBody.
		gb.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlDetail, gb);

		// ヘッダ
		pnlCondition.setLayout(null);
		pnlCondition.setLangMessageID("C01060");
		pnlCondition.setLocation(30, 10);
		// The height is 140 at y 10, ending at 150 and staying inside the 160-pixel top panel.
		pnlCondition.setSize(800, 115 + 25);
		pnlBodyTop.add(pnlCondition);

		// 明細
		pnlDetail.add(ss);

		// 計上年
		final int hdrX = 30;
		// Each condition row is placed below the previous one with a 5-pixel gap. For example, the
		// year is at 20 and is 25 high, so the customer row goes at 50.
		int hdrY = 20;

		ctrlYear.setLangMessageID("C10305");
		TGuiUtil.setComponentSize(ctrlYear, new Dimension(110 + 30, 20 + 5));
		ctrlYear.setLocation(hdrX, hdrY);
		pnlCondition.add(ctrlYear);

		// 顧客
		hdrY = ctrlYear.getY() + ctrlYear.getHeight() + 5;
		ctrlCustomer.setLocation(hdrX, hdrY);
		// The total width of 460 equals the button, code and name widths set below: 120 + 70 +
		// 270.
		TGuiUtil.setComponentSize(ctrlCustomer, new Dimension(420 + 40,
			20));
		TGuiUtil.setComponentSize(ctrlCustomer.btn, new Dimension(120, 20));
		TGuiUtil.setComponentSize(ctrlCustomer.code, new Dimension(70, 20));
		TGuiUtil.setComponentSize(ctrlCustomer.name, new Dimension(270, 20));
		pnlCondition.add(ctrlCustomer);

		// 船主（船）群
		hdrY = ctrlCustomer.getY() + ctrlCustomer.getHeight() + 5;
		ctrlOwnerVessel.setLocation(hdrX, hdrY);
		pnlCondition.add(ctrlOwnerVessel);

		// The vessel group is sized and placed relative to the customer field, so changes to the
		// customer height move and resize it.
		Component prevComp = ctrlCustomer;
		ctrlOwnerVessel.setButtonSize(120);
		ctrlOwnerVessel.setCodeSize(70);
		ctrlOwnerVessel.setNameSize(270);
		// The group is 460 wide to line up with the customer field. It is twice the customer
		// height, for example 40 for a 20-pixel row.
		ctrlOwnerVessel.setSize(new Dimension(460, prevComp.getHeight() * 2));
		// This replaces the location set earlier and drops the 5-pixel gap. With the customer at y
		// 50 and 20 high, the group lands at 70 rather than 75.
		ctrlOwnerVessel.setLocation(prevComp.getX(), prevComp.getY()
			+ prevComp.getHeight());
		pnlCondition.add(ctrlOwnerVessel);
	}

	/**
	 * テーブルのカラム設定
	 */
	protected void initTable() {

		// チェックボックスの列
		ss.addColumn(Spread.CHECK, "C00324", 30, TCheckBox.class);

		// 対象年 表示/保持
		ss.addColumn(Spread.TARGET_YEAR, "CSC061", 75,
			SwingConstants.CENTER);

		// 収入者会社コード パラメータ
		ss.addColumn(Spread.MANAGER_COMPANY_CODE, "CSC081", 150,
			SwingConstants.LEFT);

		// 収入者会社略称 パラメータ
		ss.addColumn(Spread.MANAGER_COMPANY_NAME_S, "CSC082", 150,
			SwingConstants.LEFT);

		// 船主会社コード パラメータ
		ss.addColumn(Spread.OWNER_COMPANY_CODE, "CSC083", 150,
			SwingConstants.LEFT);

		// 船主会社略称 パラメータ
		ss.addColumn(Spread.OWNER_COMPANY_NAME_S, "CSC084", 150,
			SwingConstants.LEFT);

		// 船コード パラメータ
		ss.addColumn(Spread.VESSEL_CODE, "CSC085", 100,
			SwingConstants.LEFT);

		// 船略称 パラメータ
		ss.addColumn(Spread.VESSEL_NAME_S, "CSC086", 100,
			SwingConstants.LEFT);

		// 総積レート 表示/保持
		ss.addColumn(Spread.RATE, "CSC087", 100, SwingConstants.RIGHT);

		// 合計円 表示/保持
		ss.addColumn(Spread.ESTIMATE_SUM_JPY, "CSC210", 150,
			SwingConstants.RIGHT);

		// 合計外貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_SUM_USD, "CSC211", 150,
			SwingConstants.RIGHT);

		// 合計 + 当月移動分 表示/保持
		ss.addColumn(Spread.ESTIMATE_SUM_JPY_SUM, "CSC212", 150,
			SwingConstants.RIGHT);

		// 1月 選択 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_01_JPY, "CSC213", 150,
			SwingConstants.RIGHT);

		// 1月 外貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_01_USD, "CSC214", 150,
			SwingConstants.RIGHT);

		// 1月 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_01_USD_SUM, "CSC215", 150,
			SwingConstants.RIGHT);

		// 2月 選択 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_02_JPY, "CSC216", 150,
			SwingConstants.RIGHT);

		// 2月 外貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_02_USD, "CSC217", 150,
			SwingConstants.RIGHT);

		// 2月 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_02_USD_SUM, "CSC218", 150,
			SwingConstants.RIGHT);

		// 3月 選択 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_03_JPY, "CSC219", 150,
			SwingConstants.RIGHT);

		// 3月 外貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_03_USD, "CSC220", 150,
			SwingConstants.RIGHT);

		// 3月 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_03_USD_SUM, "CSC221", 150,
			SwingConstants.RIGHT);

		// 4月 選択 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_04_JPY, "CSC222", 150,
			SwingConstants.RIGHT);

		// 4月 外貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_04_USD, "CSC223", 150,
			SwingConstants.RIGHT);

		// 4月 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_04_USD_SUM, "CSC224", 150,
			SwingConstants.RIGHT);

		// 5月 選択 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_05_JPY, "CSC225", 150,
			SwingConstants.RIGHT);

		// 5月 外貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_05_USD, "CSC226", 150,
			SwingConstants.RIGHT);

		// 5月 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_05_USD_SUM, "CSC227", 150,
			SwingConstants.RIGHT);

		// 6月 選択 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_06_JPY, "CSC228", 150,
			SwingConstants.RIGHT);

		// 6月 外貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_06_USD, "CSC229", 150,
			SwingConstants.RIGHT);

		// 6月 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_06_USD_SUM, "CSC230", 150,
			SwingConstants.RIGHT);

		// 7月 選択 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_07_JPY, "CSC231", 150,
			SwingConstants.RIGHT);

		// 7月 外貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_07_USD, "CSC232", 150,
			SwingConstants.RIGHT);

		// 7月 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_07_USD_SUM, "CSC233", 150,
			SwingConstants.RIGHT);

		// 8月 選択 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_08_JPY, "CSC234", 150,
			SwingConstants.RIGHT);

		// 8月 外貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_08_USD, "CSC235", 150,
			SwingConstants.RIGHT);

		// 8月 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_08_USD_SUM, "CSC236", 150,
			SwingConstants.RIGHT);

		// 9月 選択 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_09_JPY, "CSC237", 150,
			SwingConstants.RIGHT);

		// 9月 外貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_09_USD, "CSC238", 150,
			SwingConstants.RIGHT);

		// 9月 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_09_USD_SUM, "CSC239", 150,
			SwingConstants.RIGHT);

		// 10月 選択 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_10_JPY, "CSC240", 150,
			SwingConstants.RIGHT);

		// 10月 外貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_10_USD, "CSC241", 150,
			SwingConstants.RIGHT);

		// 10月 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_10_USD_SUM, "CSC242", 150,
			SwingConstants.RIGHT);

		// 11月 選択 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_11_JPY, "CSC243", 150,
			SwingConstants.RIGHT);

		// 11月 外貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_11_USD, "CSC244", 150,
			SwingConstants.RIGHT);

		// 11月 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_11_USD_SUM, "CSC245", 150,
			SwingConstants.RIGHT);

		// 12月 選択 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_12_JPY, "CSC246", 150,
			SwingConstants.RIGHT);

		// 12月 外貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_12_USD, "CSC247", 150,
			SwingConstants.RIGHT);

		// 12月 計上基軸通貨 表示/保持
		ss.addColumn(Spread.ESTIMATE_12_USD_SUM, "CSC248", 150,
			SwingConstants.RIGHT);

	}

	/**
	 * タブ順の設定を行う
	 */
	@Override
	public void setTabIndex() {

		// Tab numbers start at 1 and follow the condition fields top to bottom, then the table,
		// then the header buttons, so reordering these lines changes keyboard navigation.
		int i = 1;
		ctrlYear.setTabControlNo(i++);
		ctrlCustomer.setTabControlNo(i++);
		ctrlOwnerVessel.setTabControlNo(i++);
		ss.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
