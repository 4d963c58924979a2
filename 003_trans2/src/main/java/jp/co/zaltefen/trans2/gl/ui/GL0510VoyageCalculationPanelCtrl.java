/*
 * Drives a Swing screen that lists voyages for a base date and settlement basis in an upper table
 * and their calculation detail rows in a lower table, then previews, exports, drills down or
 * creates slips from the voyages the user has checked. start builds the view, wires the listeners
 * and prepares both tables, the default mode, the date and the lock state. Each search rebuilds
 * its condition from the screen and stores it in the condition field, and slip creation refuses to
 * run unless the screen still matches that stored condition. Checked upper rows choose lower rows
 * through a text key built from management codes. Server work goes through request to manager
 * classes, and slip locks for two type codes are released at init, before each search and after a
 * successful slip creation.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;

import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.DataDivision;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.define.SettlementBase;
import jp.co.zaltefen.trans2.gl.model.voyage.GL0510ExclusiveControlMethod;
import jp.co.zaltefen.trans2.gl.model.voyage.Voyage;
import jp.co.zaltefen.trans2.gl.model.voyage.VoyageManager;
import jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition;
import jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageCalculation;
import jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageCalculationManager;
import jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageInit;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.company.CompanySearchCondition;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SlipExclusiveManager;

/**
 * V{[V[最モ歌Pネル
 */
public class GL0510VoyageCalculationPanelCtrl extends TController implements TExclusive {

	/** J伐徽エV├tO */
	protected static final boolean isUseManagement2 = ClientConfig.isFlagOn("trans.GL0510.use.knr2");

	/** 炊鹗毙场 */
	protected GL0510VoyageCalculationPanel mainView = null;

	/** V */
	protected VoyageSearchCondition condition;

	/**
	 * JnZbg
	 */
	public void start() {
		// createMainView must run before initMainView because initialisation reads the fields of
		// mainView. Any exception goes to errorHandler instead of propagating, and the panel is
		// then not made visible.
		try {
			createMainView();

			initMainView();

			// Focus goes to the slip date field only after the panel is shown, since that is the
			// first field a search needs.
			mainView.setVisible(true);
			mainView.ctrlSlipDate.requestFocus();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Jp炊鹗毙场藕
	 *
	 * @return Jp炊鹗毙场藕
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until start has created the view.
		return mainView;
	}

	/**
	 * ビゥア炊鹗毙场
	 */
	protected void createMainView() {
		// Each call replaces mainView, and listeners are attached to the new instance right away,
		// so the controller never holds a view without handlers.
		mainView = new GL0510VoyageCalculationPanel();

		addMainViewEvent();
	}

	/**
	 * 炊鹗毙场ヘ踏n惠扦戳
	 *
	 * @throws TException
	 */
	protected void initMainView() throws TException {

		// 生成ボタンv荬
		setMainButtonEnabled(false);

		// 初期化
		initSpread();

		// 最X┦置姒膜辚Bg
		unlockAll();

		// 初期
		mainView.bgVoyage.setSelected(mainView.ctrlVoyageComplete.getModel(), true);

		// v置M期
		mainView.ctrlSlipDate.setLastDateOfCurrentPeriodOfSettlement();

		// 耙哎丶呙趣鹘iû螭悉
		VoyageInit bean = getVoyageInit();

		// O。最迈`日
		mainView.ctrlLastOperateDay.setValue(bean.getLastOperateDay());

		// v置最こ月
		mainView.ctrlLastClosingDay.setValue(bean.getLastClosingDay());
	}

	/**
	 * スプレッドの初期化
	 */
	protected void initSpread() {

		// Column headers come from the company's account settings, so labels follow the names
		// configured for items and for management levels 1 to 4.
		AccountConfig ac = getCompany().getAccountConfig();
		String kmkName = ac.getItemName();
		String hkmName = ac.getSubItemName();
		String ukmName = ac.getDetailItemName();
		String knr1Name = ac.getManagement1Name();
		String knr2Name = ac.getManagement2Name();
		String knr3Name = ac.getManagement3Name();
		String knr4Name = ac.getManagement4Name();

		// The detail-item name column gets width 80 when the company uses detail items, and
		// otherwise -1, the same width value the hidden columns below pass.
		int ukmWidth = ac.isUseDetailItem() ? 80 : -1;

		// 上
		TTable tbl = mainView.tblUpper;
		// getUpperRow appends values in this same sequence, and setVoyageRateWidth finds the rate
		// column through the VSL.RATE ordinal. The column list, the VSL order and the row builder
		// must therefore stay aligned, or values land under the wrong header.
		tbl.addColumn(GL0510VoyageCalculationPanel.VSL.CHECK, "", 40, mainView.chkSelect);
		tbl.addColumn(GL0510VoyageCalculationPanel.VSL.VESSEL_CODE, knr1Name + getWord("C00174"), 70);
		tbl.addColumn(GL0510VoyageCalculationPanel.VSL.VESSEL_NAME, knr1Name, 200);
		// The same isUseManagement2 flag decides whether getVoyageCalculationList matches lower
		// rows by management 2 or management 3 code, so the label and the matching always agree.
		tbl.addColumn(GL0510VoyageCalculationPanel.VSL.VOYAGE_CODE, (isUseManagement2 ? knr2Name : knr3Name) + getWord("C00174"), -1, false);
		tbl.addColumn(GL0510VoyageCalculationPanel.VSL.VOYAGE_NAME, isUseManagement2 ? knr2Name : knr3Name, 120);
		tbl.addColumn(GL0510VoyageCalculationPanel.VSL.BEGIN_DATE, getWord("C11570"), 110, SwingConstants.CENTER);// _始v
		tbl.addColumn(GL0510VoyageCalculationPanel.VSL.END_DATE, getWord("C11572"), 110, SwingConstants.CENTER);// K了v
		tbl.addColumn(GL0510VoyageCalculationPanel.VSL.RATE, getWord("C11567"), 100, SwingConstants.CENTER);// 比率
		// The hidden entity column holds the Voyage object that getVoyageList and
		// getVoyageCalculationList read back.
		tbl.addColumn(GL0510VoyageCalculationPanel.VSL.ENTITY, "", -1, false);

		// 下
		tbl = mainView.tblLower;
		// getLowerRow inserts every value at its DTL ordinal, so each DTL constant needs a column
		// added here in the same order.
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.VESSEL_CODE, knr1Name + getWord("C00174"), 80);
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.VESSEL_NAME, knr1Name, 80);
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.VOYAGE_CODE, knr2Name + getWord("C00174"), -1, false);
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.VOYAGE_NAME, knr2Name, 80);
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.SLIP_DATE, getWord("C00599"), 80); // 伝票v
		// getLowerRow fills this hidden column with the same management 2 code as the visible
		// voyage code column.
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.KNR_CODE_2, knr2Name + getWord("C00174"), -1, false);
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.KNR_NAME_S_2, knr2Name, -1, false);
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.SLIP_NO, getWord("C00605"), 110); // 伝票番号
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.SLIP_REMARK, getWord("C00569"), 80); // 伝票摘要
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.EVIDENCE_NO, getWord("C01178"), 80); // 証憑番号
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.SLIP_TYPE, getWord("C00917"), 80); // 伝票区分
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.STATUS, getWord("C11581"), 90, SwingConstants.CENTER); // ステ`タス
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.KMK_CODE, kmkName + getWord("C00174"), -1, false);
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.KMK_NAME_S, kmkName, 80);
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.HKM_CODE, hkmName + getWord("C00174"), -1, false);
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.HKM_NAME_S, hkmName, 80);
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.UKM_CODE, ukmName + getWord("C00174"), -1, false);
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.UKM_NAME_S, ukmName, ukmWidth);
		// The foreign-currency columns are formatted with the row's own decimal places, while the
		// debit and credit columns further down use the company key currency's decimal places.
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.SP_FOREIGN_DR, getWord("C11582"), -1, SwingConstants.RIGHT); // 前金明借方外貨
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.SP_FOREIGN_DR_TAX, getWord("C11583"), -1, SwingConstants.RIGHT); // 前金明借方外貨消惠
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.SP_FOREIGN_CR, getWord("C11584"), -1, SwingConstants.RIGHT); // 前金明貸方外貨
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.SP_FOREIGN_CR_TAX, getWord("C11585"), -1, SwingConstants.RIGHT); // 前金明貸方外貨消惠

		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.DR, getWord("C01557"), 150, SwingConstants.RIGHT);// 借方
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.DR_TAX, getWord("C11022"), 150, SwingConstants.RIGHT); // 借方消惠
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.CR, getWord("C01559"), 150, SwingConstants.RIGHT); // 貸方
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.CR_TAX, getWord("C11023"), 150, SwingConstants.RIGHT); // 貸方消惠
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.CUR_CODE, getWord("C00371"), -1, false); // 通貨コ`ド
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.DEC_KETA, "", -1, false); // 小数桁数
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.KNR_CODE_3, knr3Name + getWord("C00174"), -1, false);
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.KNR_NAME_S_3, knr3Name, 80);
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.HAS_DATE, getWord("C00431"), 80, SwingConstants.CENTER);// 発生v
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.DEP_CODE, getWord("C00698"), -1, false); // 部門
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.DEP_NAME_S, getWord("C00863"), 80); // 部門
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.TAX_CODE, getWord("C00573"), -1, false); // 税区分コ`ド
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.TAX_KBN, getWord("C01642"), 80, SwingConstants.CENTER);// 税区分
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.TRI_CODE, getWord("C00786"), -1, false); // 取引先
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.TRI_NAME, getWord("C00408"), -1, false);// 取引先名
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.SOUSAI_KBN, getWord("C11600"), -1, false);// 相殺区分
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.GYO_NO, getWord("C01588"), -1, false);// 行番号
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.KNR_CODE_4, knr4Name + getWord("C00174"), -1, false);
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.DEN_SYU_CODE, getWord("C00837"), -1, false);// 伝票区分コ`ド
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.DC_KBN, getWord("C01226"), -1, false);// 借方/Y方区分
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.URI_SIR_KBN, getWord("C01283"), -1, false);// 仕入/売上区分
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.O_IN_KIN, getWord("C11586"), -1, false);// 外貨入力金a
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.O_IN_ZEI_KIN, getWord("C11587"), -1, false);// 外貨入力消惠金a
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.O_KIN, getWord("C11588"), -1, false);// 外貨金a
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.O_ZEI_KIN, getWord("C11589"), -1, false);// 外貨消惠金a
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.SP_DR, getWord("C11590"), -1, false);// 前金明借方
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.SP_DR_TAX, getWord("C11591"), -1, false);// 前金明借方消惠
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.SP_CR, getWord("C11592"), -1, false);// 前金明貸方
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.SP_CR_TAX, getWord("C11593"), -1, false);// 前金明貸方消惠
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.DATA_KBN, getWord("C00567"), -1, false);// データ区分
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.BEGIN_DATE, getWord("C11571"), 110, SwingConstants.CENTER);// _始v(分)
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.END_DATE, getWord("C11572"), 110, SwingConstants.CENTER);// K了v(分)
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.FOREIGN_DR, getWord("C11594"), -1, false);// 前金を除く借方外貨
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.FOREIGN_DR_TAX, getWord("C11595"), -1, false);// 前金を除く借方外貨消惠
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.FOREIGN_CR, getWord("C11596"), -1, false);// 前金を除く貸方外貨
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.FOREIGN_CR_TAX, getWord("C11597"), -1, false);// 前金を除く貸方外貨消惠

		// The hidden entity column holds the VoyageCalculation read by drill-down and by the
		// selection filter, and the selected column is filled with an empty string.
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.SELECTED, "", -1, false);
		tbl.addColumn(GL0510VoyageCalculationPanel.DTL.ENTITY, "", -1, false);

		// メイン画保が表示する行がある限り、ボタンActiveにする
		tbl.addSpreadSheetSelectChange(mainView.btnDrillDown);
	}

	/**
	 * ToCN情螭扦片tーザを取得
	 *
	 * @return ToCN情
	 * @throws TException
	 */
	public VoyageInit getVoyageInit() throws TException {
		// The manager class comes from getCalculationManager, so a subclass that overrides it also
		// changes where the initial dates are loaded from.
		return (VoyageInit) request(getCalculationManager(), "getVoyageInit");
	}

	/**
	 * v之r切替
	 */
	protected void switchVoyageComplete() {

		// In completed mode the rate column is collapsed to width 0, which hides it.
		setVoyageRateWidth(0);
	}

	/**
	 * v毳r切替
	 */
	protected void switchVoyageDaily() {

		// In daily mode the rate column is opened to a fixed width of 170.
		setVoyageRateWidth(170);
	}

	/**
	 * v比率を表示/非表示にする
	 *
	 * @param width 0の根研、非表示
	 */
	protected void setVoyageRateWidth(int width) {

		TTable tbl = mainView.tblUpper;
		// The rate column is found by model index and converted to a view index, because the user
		// may have dragged the columns into another order.
		DefaultTableColumnModel columnModel = (DefaultTableColumnModel) tbl.table.getColumnModel();
		int col = tbl.table.convertColumnIndexToView(GL0510VoyageCalculationPanel.VSL.RATE.ordinal());
		// Min, max and preferred width are all set to the same value, so the column cannot be
		// resized. With 0 it disappears entirely.
		columnModel.getColumn(col).setMinWidth(width);
		columnModel.getColumn(col).setMaxWidth(width);
		columnModel.getColumn(col).setPreferredWidth(width);
	}

	/**
	 * ボタンg氓籀９v荬
	 *
	 * @param bln falseの根研∪ボタンv荬
	 */
	protected void setMainButtonEnabled(boolean bln) {

		// The voyage export button ignores bln and depends only on whether the upper table has
		// rows. The other three buttons follow bln.
		mainView.btnDrillDown.setEnabled(bln);
		mainView.btnVoyageExcel.setEnabled(mainView.tblUpper.getRowCount() > 0);
		mainView.btnExcel.setEnabled(bln);
		mainView.btnExec.setEnabled(bln);
	}

	/**
	 * イベントの登hを行う
	 */
	protected void addMainViewEvent() {

		// 参照
		mainView.btnSearch.addActionListener(new ActionListener() {

			// Every handler catches Exception itself, so the cursor is put back to the default
			// after an ordinary failure as well as after success.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 生成
		mainView.btnExec.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The wait cursor set here stays on through the slip-date checks and the
				// confirmation dialog. btnMakeSlip_Click sets it again just before its server
				// call.
				btnMakeSlip_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// vv
		mainView.btnVoyageEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnVoyageEdit_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 科目O定
		mainView.btnItemSetting.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnItemSetting_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// プレビュ`
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// ドリルダウン
		mainView.btnDrillDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDrillDown_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// エクセル出力
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 出力
		mainView.btnVoyageExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The voyage export works only from checked upper rows and does not ask for
				// confirmation first.
				btnVoyageExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// v之
		mainView.ctrlVoyageComplete.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// Only the SELECTED transition is acted on, so a mode switch runs its handler once
				// and not again for the deselection event.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					switchVoyageComplete();
				}
			}
		});

		// v毳
		mainView.ctrlVoyageDaily.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					switchVoyageDaily();
				}
			}
		});
	}

	/**
	 * 参照ボタンクリック
	 */
	protected void btnSearch_Click() {

		// The search stops with a message if no slip date is entered. Otherwise it releases locks,
		// rebuilds the condition, clears both tables and loads voyages, then loads calculation
		// rows.
		try {
			// 入力チェック
			if (mainView.ctrlSlipDate.getValue() == null) {
				// エラーです
				showMessage(mainView, "I00037", "C11576");
				// Focus moves to the date text so the user can correct it at once.
				mainView.ctrlSlipDate.requestTextFocus();
				return;
			}

			// ロック解除
			unlockAll();

			// The condition is stored before anything is fetched. It stays stored even when
			// nothing is found, and btnMakeSlip_Click later compares it with the screen.
			condition = getVoyageCondition();

			// Both tables are cleared before loading, so rows from an earlier search never mix
			// with new ones. The button refresh that follows then disables the row-dependent
			// buttons.
			mainView.tblUpper.removeRow();
			mainView.tblLower.removeRow();

			// 生成ボタンv荬
			setMainButtonControl();

			// v椹o得
			@SuppressWarnings("unchecked")
			List<Voyage> list = (List) request(VoyageManager.class, "get", condition);

			// With no voyages the calculation rows are not requested at all, and the lower table
			// stays empty.
			if (list == null || list.isEmpty()) {
				// 0件
				showMessage("I00022");
				return;
			}

			// Each voyage row starts with its check box on, because getUpperRow puts true in the
			// check column.
			for (Voyage data : list) {
				mainView.tblUpper.addRow(getUpperRow(data));
			}

			// v底
			@SuppressWarnings("unchecked")
			List<VoyageCalculation> list2 = (List) request(getCalculationManager(), "get", condition);

			// Voyages are still listed when there are no calculation rows, and the buttons are
			// refreshed so the voyage export follows the listed voyages.
			if (list2 == null || list2.isEmpty()) {
				setMainButtonControl();
				// 0件
				showMessage("I00022");
				return;
			}

			// Calculation rows are shown in the order the manager returned them.
			for (VoyageCalculation data : list2) {
				mainView.tblLower.addRow(getLowerRow(data));
			}

			// 生成ボタンv荬
			setMainButtonControl();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * v編集ボタンクリック
	 */
	protected void btnVoyageEdit_Click() {

		// The edit dialog receives the current slip date as its base date along with the program
		// info.
		try {
			// v編集ダイアログを表示
			GL0510VoyageEditDialogCtrl dialog = new GL0510VoyageEditDialogCtrl(mainView);
			dialog.setBaseDate(mainView.ctrlSlipDate.getValue());
			dialog.setProgramInfo(getProgramInfo());
			dialog.show();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 科目O定ボタンクリック
	 */
	protected void btnItemSetting_Click() {

		try {
			// 科目設定ダイアログを表示
			GL0510VoyageItemSettingDialogCtrl dialog = new GL0510VoyageItemSettingDialogCtrl(mainView);
			// The item setting dialog receives only the program info. No date or selection is
			// passed to it.
			dialog.setProgramInfo(getProgramInfo());
			dialog.show();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * プレビュ`ボタンクリック
	 */
	protected void btnPreview_Click() {

		// After confirmation, the preview uses a condition built fresh from the screen, not the
		// last searched one, so it works even without a prior search.
		try {
			// 入力チェック
			if (!showConfirmMessage(mainView, "Q00011")) {// s山Mみまnk
				return;
			}

			VoyageSearchCondition searchCondition = getVoyageCondition();

			// USを使用してファイルを取得
			byte[] bytes = (byte[]) request(getCalculationManager(), "getPDF", searchCondition);

			// A null or zero-length result is treated as no data, and nothing is previewed.
			if (bytes == null || bytes.length == 0) {
				// 0件
				showMessage(mainView, "I00022");
				return;
			}

			// ファイルプレビュ`
			TPrinter printer = new TPrinter();
			printer.preview(bytes, getWord("C11565") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * ドリルダウンボタンクリック
	 */
	protected void btnDrillDown_Click() {

		try {
			// Reads the entity of the selected lower row. The value is null when no row is
			// selected, and the user is then told so.
			VoyageCalculation bean = (VoyageCalculation) mainView.tblLower
				.getSelectedRowValueAt(GL0510VoyageCalculationPanel.DTL.ENTITY);

			if (bean == null) {
				// 行が選择されていません
				showMessage("I00043");
				mainView.tblLower.requestFocus();
				return;
			}

			TDrillDown d = new TDrillDown();
			// The drill-down opens the slip by login company code and the row's slip number.
			d.show(getCompanyCode(), bean.getSlipNo());

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * v出力ボタンクリック
	 */
	protected void btnVoyageExcel_Click() {

		try {
			// Only checked upper rows are sent. If none is checked the list is empty and the
			// server is not called.
			List<Voyage> list = getVoyageList();

			if (list.isEmpty()) {
				// 行が選择されていません
				showMessage("I00043");
				return;
			}

			// US呼出(v)
			byte[] bytes = (byte[]) request(getCalculationManager(), "getVoyageExcel", list);

			if (bytes == null || bytes.length == 0) {
				// 0件
				showMessage(mainView, "I00022");
				return;
			}

			// ファイルプレビュ`
			TPrinter printer = new TPrinter();
			printer.preview(bytes, getWord("C11682") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 出力ボタンクリック
	 */
	protected void btnExcel_Click() {

		try {
			// 入力チェック
			if (!showConfirmMessage(mainView, "Q00011")) {
				// s山Mみま
				return;
			}

			// Only lower rows whose vessel and voyage key matches a checked upper row are
			// exported.
			List<VoyageCalculation> list = getVoyageCalculationList();

			if (list.isEmpty()) {
				// 0件
				showMessage(mainView, "I00022");
				return;
			}

			// US呼出
			byte[] bytes = (byte[]) request(getCalculationManager(), "getExcel", list);

			if (bytes == null || bytes.length == 0) {
				// 0件
				showMessage(mainView, "I00022");
				return;
			}

			// ファイルプレビュ`
			TPrinter printer = new TPrinter();
			printer.preview(bytes, getWord("C11565") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 生成ボタンクリック
	 */
	protected void btnMakeSlip_Click() {
		try {

			// The condition saved by the last search is compared with the current screen values
			// for base date and settlement basis. If the user changed either one after searching,
			// creation is refused and the date field gets focus.
			VoyageSearchCondition makeSlipCondition = getLastSearchCondition();
			if (!equalsLastSearchCondition(makeSlipCondition, getVoyageCondition())) {
				// 条件が不一致の根
				mainView.ctrlSlipDate.requestFocus();
				showMessage(mainView, "I00440");
				return;
			}

			// 伝票生成AvするエントリーレコードをM出
			List<VoyageCalculation> list = getVoyageCalculationList();

			// The list is empty when no voyage is checked or when no lower row matches a checked
			// voyage.
			if (list == null || list.isEmpty()) {
				// 0件
				showMessage(mainView, "I00232");
				return;
			}

			// 自社および計上会社の伝票日付をチェック
			if (!checkSlipDate(makeSlipCondition, list)) {
				// checkSlipDate has already shown its message and moved focus, so this branch only
				// needs to stop.
				return;
			}

			// s山Mみまnk
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// The wait cursor is set again after the confirmation dialog closes, before the
			// slip-creation call.
			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// US呼出
			byte[] bytes = (byte[]) request(getCalculationManager(), "entrySlip", makeSlipCondition, list);

			// When no output comes back, the tables and locks are left as they are, so the user
			// can retry without searching again.
			if (bytes == null || bytes.length == 0) {
				// 0件
				showMessage(mainView, "I00022");
				return;
			}

			// ファイルプレビュ`
			TPrinter printer = new TPrinter();
			printer.preview(bytes, getWord("C11601") + ".pdf");

			// 画面の内容をクリアする
			mainView.tblUpper.removeRow();
			// After a successful run both tables are emptied, so the button refresh disables
			// creation and the same rows cannot be submitted again without a new search.
			mainView.tblLower.removeRow();

			// 最X┦置姒膜辚Bg
			unlockAll();

			// 生成ボタンv荬
			setMainButtonControl();

			// OKで表示
			showMessage("I00013");

		} catch (Exception e) {
			// Unlike the other handlers, this one passes mainView to errorHandler.
			errorHandler(mainView, e);
		}
	}

	/**
	 * 面の条件と引数の条件が等しく根
	 *
	 * @param lastCondition
	 * @param currentCondition
	 * @return true：一致
	 */
	protected boolean equalsLastSearchCondition(VoyageSearchCondition lastCondition,
		VoyageSearchCondition currentCondition) {

		// Only the base date and the settlement basis are compared. The company code is not part
		// of the check.
		if (!lastCondition.getBaseDate().equals(currentCondition.getBaseDate())) {
			return false;
		}

		if (!lastCondition.getSettlementBase().equals(currentCondition.getSettlementBase())) {
			return false;
		}

		return true;
	}

	/**
	 * チェックが涓Ε晤啢长Ε毪稳Г稀违
	 *
	 * @return _求$行
	 */
	protected List<Voyage> getVoyageList() {
		// Collects the stored Voyage of each upper row whose check value converts to true, keeping
		// table order.
		List<Voyage> selectedList = new ArrayList<Voyage>();

		for (int row = 0; row < mainView.tblUpper.getRowCount(); row++) {

			if (BooleanUtil.toBoolean(Util.avoidNull(mainView.tblUpper
				.getRowValueAt(row, GL0510VoyageCalculationPanel.VSL.CHECK)))) {

				// _求の行エンティティ
				Voyage bean = (Voyage) mainView.tblUpper.getRowValueAt(row, GL0510VoyageCalculationPanel.VSL.ENTITY);
				selectedList.add(bean);
			}
		}
		return selectedList;
	}

	/**
	 * チェックが涓Ε晤啢长Ε毪稳Г稀违
	 *
	 * @return _求$行
	 */
	protected List<VoyageCalculation> getVoyageCalculationList() {
		// Builds a key for each checked voyage from its management 1 code, the text <>, and its
		// management X code. For example, vessel code V1 with voyage code 001 gives V1<>001.
		List<String> selectedList = new ArrayList<String>();

		for (int row = 0; row < mainView.tblUpper.getRowCount(); row++) {

			if (BooleanUtil.toBoolean(Util.avoidNull(mainView.tblUpper
				.getRowValueAt(row, GL0510VoyageCalculationPanel.VSL.CHECK)))) {

				// _求の行エンティティ
				Voyage bean = (Voyage) mainView.tblUpper.getRowValueAt(row, GL0510VoyageCalculationPanel.VSL.ENTITY);
				selectedList.add(bean.getManagement1Code() + "<>" + bean.getManagementXCode());
			}
		}

		List<VoyageCalculation> list = new ArrayList<VoyageCalculation>();
		for (int row = 0; row < mainView.tblLower.getRowCount(); row++) {

			VoyageCalculation bean = (VoyageCalculation) mainView.tblLower
				.getRowValueAt(row, GL0510VoyageCalculationPanel.DTL.ENTITY);

			// 肌嗵Oも使用するの根研Kまでで合Iを取る
			if (selectedList.contains(bean.getManagement1Code() + "<>"
				+ (isUseManagement2 ? bean.getManagement2Code() : bean.getManagement3Code()))) {
				list.add(bean);
			}
		}

		return list;
	}

	/**
	 * 面Un条件を取得
	 *
	 * @return 条件
	 */
	protected VoyageSearchCondition getVoyageCondition() {
		// A new condition is built on each call from the login company, the slip date field and
		// the mode, so it always reflects what the screen shows at that moment.
		VoyageSearchCondition searchCondition = new VoyageSearchCondition();
		searchCondition.setCompanyCode(getCompanyCode());
		searchCondition.setBaseDate(mainView.ctrlSlipDate.getValue());// v日

		// _算_
		searchCondition.setSettlementBase(mainView.ctrlVoyageDaily.isSelected() ? SettlementBase.VoyageDaily
			: SettlementBase.VoyageCompleted);

		return searchCondition;
	}

	/**
	 * v表示行を作成する
	 *
	 * @param bean
	 * @return 表示行
	 */
	protected List<Object> getUpperRow(Voyage bean) {
		// Values are appended in VSL column order. The first entry, true, is the check box, so
		// every listed voyage starts out selected.
		List<Object> list = new ArrayList<Object>();
		// AgR[hを作成
		// VgR[hを作成
		// VU`ェックON
		// 管理1コ`ド
		// 管理1名
		// 管理Xコ`ド
		// 管理X名称
		// _始v
		// K了v
		// 比率
		list.add(true);
		list.add(bean.getManagement1Code());
		list.add(bean.getManagement1Name());
		list.add(bean.getManagementXCode());
		list.add(bean.getManagementXName());
		// Begin and end dates are shown as text down to the minute. The rate is passed through
		// unformatted.
		list.add(DateUtil.toYMDHMString(bean.getBeginDate()));
		list.add(DateUtil.toYMDHMString(bean.getEndDate()));
		list.add(bean.getRate());
		list.add(bean);
		return list;
	}

	/**
	 * v底行を作成する
	 *
	 * @param bean
	 * @return 表示行
	 */
	protected List<Object> getLowerRow(VoyageCalculation bean) {
		// Each add uses a DTL ordinal as the index, which only works when the calls run in
		// ascending ordinal order with no gaps. ArrayList.add at an index larger than the current
		// size throws, so a new DTL constant needs its add placed at its own position.
		List<Object> list = new ArrayList<Object>(GL0510VoyageCalculationPanel.DTL.values().length);
		// Two precisions are used. The row's currency decimals apply to the foreign amounts, and
		// the key currency decimals apply to the other amounts. For example, with 2 and 0
		// decimals, 1234.5 in the foreign column shows with two decimals while the debit column
		// shows no fraction.
		int keyDecimalPoint = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
		int decimalPoint = bean.getDecimalPoint();
		list.add(GL0510VoyageCalculationPanel.DTL.VESSEL_CODE.ordinal(), bean.getManagement1Code());
		list.add(GL0510VoyageCalculationPanel.DTL.VESSEL_NAME.ordinal(), bean.getManagement1NameS());
		list.add(GL0510VoyageCalculationPanel.DTL.VOYAGE_CODE.ordinal(), bean.getManagement2Code());
		list.add(GL0510VoyageCalculationPanel.DTL.VOYAGE_NAME.ordinal(), bean.getManagement2NameS());
		list.add(GL0510VoyageCalculationPanel.DTL.SLIP_DATE.ordinal(), DateUtil.toYMDString(bean.getSlipDate()));
		list.add(GL0510VoyageCalculationPanel.DTL.KNR_CODE_2.ordinal(), bean.getManagement2Code());
		list.add(GL0510VoyageCalculationPanel.DTL.KNR_NAME_S_2.ordinal(), bean.getManagement2Name());
		list.add(GL0510VoyageCalculationPanel.DTL.SLIP_NO.ordinal(), bean.getSlipNo());
		list.add(GL0510VoyageCalculationPanel.DTL.SLIP_REMARK.ordinal(), bean.getSlipRemark());
		list.add(GL0510VoyageCalculationPanel.DTL.EVIDENCE_NO.ordinal(), bean.getEvidenceNo());
		list.add(GL0510VoyageCalculationPanel.DTL.SLIP_TYPE.ordinal(), bean.getSlipTypeNameS());
		// The status and the debit/credit division are stored as localized words, looked up by the
		// name of each value.
		list.add(GL0510VoyageCalculationPanel.DTL.STATUS.ordinal(), getWord(bean.getStatus().getName()));
		list.add(GL0510VoyageCalculationPanel.DTL.KMK_CODE.ordinal(), bean.getItemCode());
		list.add(GL0510VoyageCalculationPanel.DTL.KMK_NAME_S.ordinal(), bean.getItemNameS());
		list.add(GL0510VoyageCalculationPanel.DTL.HKM_CODE.ordinal(), bean.getSubItemCode());
		list.add(GL0510VoyageCalculationPanel.DTL.HKM_NAME_S.ordinal(), bean.getSubItemNameS());
		list.add(GL0510VoyageCalculationPanel.DTL.UKM_CODE.ordinal(), bean.getDetailItemCode());
		list.add(GL0510VoyageCalculationPanel.DTL.UKM_NAME_S.ordinal(), bean.getDetailItemNameS());
		list.add(GL0510VoyageCalculationPanel.DTL.SP_FOREIGN_DR.ordinal(),
			NumberFormatUtil.formatNumber(bean.getSpForeignDR(), decimalPoint));
		list.add(GL0510VoyageCalculationPanel.DTL.SP_FOREIGN_DR_TAX.ordinal(),
			NumberFormatUtil.formatNumber(bean.getSpForeignDRTax(), decimalPoint));
		list.add(GL0510VoyageCalculationPanel.DTL.SP_FOREIGN_CR.ordinal(),
			NumberFormatUtil.formatNumber(bean.getSpForeignCR(), decimalPoint));
		list.add(GL0510VoyageCalculationPanel.DTL.SP_FOREIGN_CR_TAX.ordinal(),
			NumberFormatUtil.formatNumber(bean.getSpForeignCRTax(), decimalPoint));
		list.add(GL0510VoyageCalculationPanel.DTL.DR.ordinal(), NumberFormatUtil.formatNumber(bean.getDR(), keyDecimalPoint));
		list.add(GL0510VoyageCalculationPanel.DTL.DR_TAX.ordinal(),
			NumberFormatUtil.formatNumber(bean.getDRTax(), keyDecimalPoint));
		list.add(GL0510VoyageCalculationPanel.DTL.CR.ordinal(), NumberFormatUtil.formatNumber(bean.getCR(), keyDecimalPoint));
		list.add(GL0510VoyageCalculationPanel.DTL.CR_TAX.ordinal(), NumberFormatUtil.formatNumber(bean.getCRTax(), keyDecimalPoint));
		list.add(GL0510VoyageCalculationPanel.DTL.CUR_CODE.ordinal(), bean.getCurrencyCode());
		// The decimal count is stored as a raw number, not formatted text.
		list.add(GL0510VoyageCalculationPanel.DTL.DEC_KETA.ordinal(), bean.getDecimalPoint());
		list.add(GL0510VoyageCalculationPanel.DTL.KNR_CODE_3.ordinal(), bean.getManagement3Code());
		list.add(GL0510VoyageCalculationPanel.DTL.KNR_NAME_S_3.ordinal(), bean.getManagement3NameS());
		list.add(GL0510VoyageCalculationPanel.DTL.HAS_DATE.ordinal(), DateUtil.toYMDString(bean.getOccurDate()));
		list.add(GL0510VoyageCalculationPanel.DTL.DEP_CODE.ordinal(), bean.getDepartmentCode());
		list.add(GL0510VoyageCalculationPanel.DTL.DEP_NAME_S.ordinal(), bean.getDepartmentNameS());
		list.add(GL0510VoyageCalculationPanel.DTL.TAX_CODE.ordinal(), bean.getTaxCode());
		list.add(GL0510VoyageCalculationPanel.DTL.TAX_KBN.ordinal(), getWord(TaxCalcType.getTaxCalcTypeName(bean.getTaxCalcType())));
		list.add(GL0510VoyageCalculationPanel.DTL.TRI_CODE.ordinal(), bean.getCustomerCode());
		list.add(GL0510VoyageCalculationPanel.DTL.TRI_NAME.ordinal(), bean.getCustomerNameS());
		list.add(GL0510VoyageCalculationPanel.DTL.SOUSAI_KBN.ordinal(), bean.getOffsetDivision());
		list.add(GL0510VoyageCalculationPanel.DTL.GYO_NO.ordinal(), bean.getRowNo());
		list.add(GL0510VoyageCalculationPanel.DTL.KNR_CODE_4.ordinal(), bean.getManagement4Code());
		list.add(GL0510VoyageCalculationPanel.DTL.DEN_SYU_CODE.ordinal(), bean.getSlipTypeCode());
		list.add(GL0510VoyageCalculationPanel.DTL.DC_KBN.ordinal(), getWord(bean.getDC().getName()));// 借方/Y方区分
		list.add(GL0510VoyageCalculationPanel.DTL.URI_SIR_KBN.ordinal(), bean.getUriSirKbn());// 仕入/売上区分
		list.add(GL0510VoyageCalculationPanel.DTL.O_IN_KIN.ordinal(),
			NumberFormatUtil.formatNumber(bean.getOInputAmount(), decimalPoint));// 外貨入力金a
		list.add(GL0510VoyageCalculationPanel.DTL.O_IN_ZEI_KIN.ordinal(),
			NumberFormatUtil.formatNumber(bean.getOInputTaxAmount(), decimalPoint));// 外貨入力消惠金a
		list.add(GL0510VoyageCalculationPanel.DTL.O_KIN.ordinal(), NumberFormatUtil.formatNumber(bean.getOAmount(), keyDecimalPoint));// 外貨金a
		list.add(GL0510VoyageCalculationPanel.DTL.O_ZEI_KIN.ordinal(),
			NumberFormatUtil.formatNumber(bean.getOTaxAmount(), keyDecimalPoint));// 外貨消惠金a
		list.add(GL0510VoyageCalculationPanel.DTL.SP_DR.ordinal(), NumberFormatUtil.formatNumber(bean.getSpDR(), keyDecimalPoint));// 前金明借方
		list.add(GL0510VoyageCalculationPanel.DTL.SP_DR_TAX.ordinal(),
			NumberFormatUtil.formatNumber(bean.getSpDRTax(), keyDecimalPoint));// 前金明借方消惠
		list.add(GL0510VoyageCalculationPanel.DTL.SP_CR.ordinal(), NumberFormatUtil.formatNumber(bean.getSpCR(), keyDecimalPoint));// 前金明貸方
		list.add(GL0510VoyageCalculationPanel.DTL.SP_CR_TAX.ordinal(),
			NumberFormatUtil.formatNumber(bean.getSpCRTax(), keyDecimalPoint));// 前金明貸方消惠
		list.add(GL0510VoyageCalculationPanel.DTL.DATA_KBN.ordinal(), DataDivision.getDataDivisionName(bean.getDataDivision()));// データ区分
		list.add(GL0510VoyageCalculationPanel.DTL.BEGIN_DATE.ordinal(), DateUtil.toYMDHMString(bean.getBeginDate()));// _始v(分)
		list.add(GL0510VoyageCalculationPanel.DTL.END_DATE.ordinal(), DateUtil.toYMDHMString(bean.getEndDate()));// K了v(分)
		list.add(GL0510VoyageCalculationPanel.DTL.FOREIGN_DR.ordinal(),
			NumberFormatUtil.formatNumber(bean.getForeignDR(), decimalPoint));// 前金を除く借方外貨
		list.add(GL0510VoyageCalculationPanel.DTL.FOREIGN_DR_TAX.ordinal(),
			NumberFormatUtil.formatNumber(bean.getForeignDRTax(), decimalPoint));// 前金を除く借方外貨消惠
		list.add(GL0510VoyageCalculationPanel.DTL.FOREIGN_CR.ordinal(),
			NumberFormatUtil.formatNumber(bean.getForeignCR(), decimalPoint));// 前金を除く貸方外貨
		list.add(GL0510VoyageCalculationPanel.DTL.FOREIGN_CR_TAX.ordinal(),
			NumberFormatUtil.formatNumber(bean.getForeignCRTax(), decimalPoint));// 前金を除く貸方外貨消惠
		// The selected column is always blank here and is not filled in anywhere else in this
		// class.
		list.add(GL0510VoyageCalculationPanel.DTL.SELECTED.ordinal(), "");
		list.add(GL0510VoyageCalculationPanel.DTL.ENTITY.ordinal(), bean);
		return list;
	}

	/**
	 * ボタンg氓剑筏欷颏螭扦Ε好Ε毪热菸颐工盲tラグを有mにする
	 */
	protected void setMainButtonControl() {

		// 行total数を取得
		int rowTotalCount = mainView.tblLower.getRowCount();

		// The row-dependent buttons follow the number of lower rows, while the voyage export
		// button follows the upper table inside setMainButtonEnabled.
		if (rowTotalCount != 0) {
			setMainButtonEnabled(true);
		} else {
			setMainButtonEnabled(false);
		}

		// 生成ボタンは、[参照]ボタン
		mainView.btnExec.setEnabled((rowTotalCount != 0));
	}

	/**
	 * 伝票v穆_算
	 *
	 * @param prmCondition 検索条件
	 * @param prmList v底情
	 * @return false:v底リストが遥护瑜
	 * @throws TException
	 */
	protected boolean checkSlipDate(VoyageSearchCondition prmCondition, List<VoyageCalculation> prmList)
		throws TException {

		// The check runs first for the login company on the base date, then once for each other
		// appropriating company found in the list. The first failure shows a message, focuses the
		// date field and returns false.
		TSlipDate tmpDate = new TSlipDate(2);

		// v日Q
		tmpDate.setValue(prmCondition.getBaseDate());

		// お点v染Qチェック
		if (tmpDate.isPriorOver()) {
			// This check catches a base date that fails the prior-period check for the login
			// company.
			showMessage("I00130");
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}

		// 最こ月Qチェック
		if (tmpDate.isClosed(0)) {
			// This check catches a base date that falls in a closed month for the login company.
			showMessage("I00131");
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}

		// 部门/v情螭娌檎
		// 自社情のQで先にチェック
		String keyCompany = getCompanyCode(); // ログイン会社コ`ド

		// A company code is added once for every row that carries it, and rows belonging to the
		// login company are skipped.
		CompanySearchCondition compParam = new CompanySearchCondition();

		for (VoyageCalculation bean : prmList) {

			String kcompany = bean.getAppropriateCompanyCode();

			if (keyCompany.equals(kcompany)) {
				continue;
			}

			compParam.addCode(kcompany);
		}

		// The company lookup is made only when at least one row belongs to another company.
		if (!compParam.getCodeList().isEmpty()) {

			@SuppressWarnings("unchecked")
			List<Company> kcompanyList = (List) request(CompanyManager.class, "get", compParam);

			for (Company kcompany : kcompanyList) {

				// お点v染Qチェック
				if (tmpDate.isPriorOver(kcompany)) {
					// The message names the company whose period check failed, so the user can
					// tell which appropriating company blocked creation.
					showMessage("I00133", kcompany.getCode());
					mainView.ctrlSlipDate.requestFocus();
					return false;
				}

				// 最こ月Qチェック
				if (tmpDate.isClosed(kcompany, 0)) {
					showMessage("I00134", kcompany.getCode());
					mainView.ctrlSlipDate.requestFocus();
					return false;
				}
			}
		}

		// True only when the login company and every other company returned by the lookup pass
		// both checks.
		return true;
	}

	/**
	 * _算行Avマネ`ジャのクラスを取得
	 *
	 * @return _算行Avマネ`ジャ
	 */
	protected Class getCalculationManager() {
		// All calculation calls go through this class reference. Voyage, company and lock requests
		// use their own managers directly.
		return VoyageCalculationManager.class;
	}

	/**
	 * ロック排他制コ`ドを取得
	 *
	 * @return ロック排他制コ`ド
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {

		// A new control object is built on every call from the login company, user, program code
		// and program info.
		return new GL0510ExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode(), getProgramInfo());
	}

	/**
	 * 面表示したときの条件のコピー
	 *
	 * @return 面の条件
	 */
	public VoyageSearchCondition getLastSearchCondition() {
		// Returns the object stored by the last search itself, or null before any search has run.
		return condition;
	}

	/**
	 * 伝票ロック解除
	 */
	protected void unlockAll() {

		try {

			List<String> typeList = new ArrayList<String>();

			// The two slip type codes whose locks are released are fixed here.
			typeList.add("018");
			typeList.add("019");

			// A TException is reported but not rethrown, so callers such as the search continue
			// even when unlocking fails.
			request(SlipExclusiveManager.class, "unLockAll", typeList);

		} catch (TException ex) {
			errorHandler(ex);
		}
	}
}
