/*
 * Drives the ship estimate-versus-actual inquiry screen. It builds the panel and wires its buttons
 * and target-year field. It gathers the screen filters into a ShipEstimateResultCondition and
 * sends it through request to ShipEstimateResultManager, either to fill the grid or to fetch PDF
 * and Excel reports. A search stores its condition in lastCondition; preview and Excel later clone
 * that condition, narrow it to the checked grid rows, and reread the report-type and sum-currency
 * choices. start must run first, and it stops before initMainView when the company key currency is
 * neither JPY nor USD.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.sc.define.SumCurrencyDivision;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultCondition;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultManager;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultViewObject;

/**
 * 見積実績照会
 */
public class SC0050ShipEstimateResultPanelCtrl extends TController {

    /** 発行条件 */
    protected ShipEstimateResultCondition lastCondition = null;

    /** メインパネル */
    protected SC0050ShipEstimateResultPanel mainView = null;

    /** 通貨 */
    public static final String JPY = "JPY";

    /**
     * These are the key-currency codes accepted by start, and any other code disables searching;
     * USD also decides the default sum currency in initMainView.
     */
    public static final String USD = "USD";

    /** レート計算の小数点以下桁数 */
    protected static final int RATE_DEC_POINT = FormatUtil.getRateDecimalPoint();

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#start()
     */
    @Override
    public void start() {

        try {
            // The view must exist before the currency check, because that check disables the
            // view's search button.
            createMainView();

            this.mainView.setVisible(true);

            String keyCurrency = this.getCompany().getAccountConfig().getKeyCurrency().getCode();
            if (!keyCurrency.equals(JPY) && !keyCurrency.equals(USD)) {
                // 基軸通貨がJPY、USD以外の場合は検索不可
                showMessage("I00555");
                this.mainView.btnSearch.setEnabled(false);
                // Returning here skips initMainView, so the date fields and the sum-currency
                // selection keep the panel's own defaults.
                return;
            }

            initMainView();
        } catch (Exception e) {
            // Any exception raised while building or initialising the view goes to errorHandler
            // instead of leaving start.
            errorHandler(e);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 画面作成
     */
    protected void createMainView() {
        this.mainView = new SC0050ShipEstimateResultPanel();

        // Listeners are attached right after the panel is built, so each new mainView gets its own
        // wiring.
        addMainViewEvent();
    }

    /**
     * イベント追加
     */
    protected void addMainViewEvent() {

        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The wait cursor is set before the synchronous call and reset after it; because
                // btnSearch_Click catches Exception itself, the reset still runs after an ordinary
                // failure, and the same holds for the other two buttons.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click(); // 実行
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPreview_Click(); // 実行
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click(); // 実行
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // The verifier always returns true, so focus is never held in the target-year field; it
        // only rewrites the month range when the value actually changed.
        mainView.ctrlTargetYear.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {
                // 変更なしの場合は何もしない
                if (!mainView.ctrlTargetYear.isValueChanged2()) {
                    return true;
                }

                // Recomputes the from/to month range from the new year, so that the range starts
                // inside that fiscal period.
                changedTargetYear();
                return true;
            }
        });
    }

    /**
     * 画面初期化
     */
    protected void initMainView() {

        Date currentDate = Util.getCurrentDate();
        FiscalPeriod fp = getCompany().getFiscalPeriod();

        // Restricts the vessel lookup to vessels valid on today's date.
        mainView.ctrlOwnerVessel.ctrlVessel.getSearchCondition().setValidTerm(currentDate);

        // The fiscal period containing today gives the default target year and a month range
        // covering the whole period; the end date is derived from the period start, not from
        // today.
        Date dateBeginningOfPeriod = fp.getDateBeginningOfPeriod(currentDate);
        Date dateEndOfPeriod = fp.getDateEndOfPeriod(dateBeginningOfPeriod);

        mainView.ctrlTargetYear.setValue(dateBeginningOfPeriod);
        mainView.ctrlTargetYearMonth.dateFrom.setValue(dateBeginningOfPeriod);
        mainView.ctrlTargetYearMonth.dateTo.setValue(dateEndOfPeriod);

        String keyCurrency = this.getCompany().getAccountConfig().getKeyCurrency().getCode();
        // The sum currency defaults to the key currency; start has already limited that to JPY or
        // USD, so the else branch means JPY.
        if (keyCurrency.equals(USD)) {
            mainView.ctrlSumCur.setSelectON(SumCurrencyDivision.USD);
        } else {
            mainView.ctrlSumCur.setSelectON(SumCurrencyDivision.JPY);
        }
    }

    /**
     * 検索ボタン
     */
    protected void btnSearch_Click() {

        try {
            // checkSearch shows its own messages and moves focus, so a false result only needs to
            // return.
            if (!checkSearch()) {
                return;
            }

            // クリア
            mainView.ss.removeRow();

            // The grid was cleared just before this because showDataList only appends; without the
            // clear, each search would stack onto the previous results.
            refresh();

            // A non-empty grid ends quietly, and only an empty result reaches the no-data message.
            if (mainView.ss.getRowCount() != 0) {
                return;
            }
            // I00022=該当するデータがありません。
            super.showMessage(mainView, "I00022");
        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * プレビューボタン
     */
    protected void btnPreview_Click() {

        try {
            // checkPreview requires at least one checked row and at least one ticked report type.
            if (!checkPreview()) {
                return;
            }

            // 確認メッセージ
            // Q00011=印刷を実行してもよろしいですか？
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // Built from the last search's condition rather than the current filters, with the
            // checked rows and the current report and currency choices applied.
            ShipEstimateResultCondition condition = getPreviewCondition();

            // Both report types may be ticked; the contrast report is previewed first, and if it
            // returns no data the method returns before the schedule report is requested.
            if (condition.isPlanResultContrast()) {
                // プレビュー（変更比較表）
                byte[] data = (byte[]) request(getShipEstimateResultManager(), "getContrastPreview",
                    new Object[] { condition.clone() });
                if (data == null || data.length == 0) {
                    // I00022=該当するデータがありません。
                    showMessage(mainView, "I00022");
                    return;
                }
                TPrinter printer = new TPrinter();
                // TPrinter.preview receives the bytes and a file name built from the CSC152 word
                // with a .pdf extension.
                printer.preview(data, getWord("CSC152") + ".pdf");
            }

            // This block is independent of the contrast block, so with both boxes ticked two
            // previews open one after the other.
            if (condition.isPlanResultSchedule()) {
                // プレビュー（見積実績表）
                byte[] data = (byte[]) request(getShipEstimateResultManager(), "getSchedulePreview",
                    new Object[] { condition });
                if (data == null || data.length == 0) {
                    // I00022=該当するデータがありません。
                    showMessage(mainView, "I00022");
                    return;
                }
                TPrinter printer = new TPrinter();
                printer.preview(data, getWord("CSC153") + ".pdf");
            }
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Excelボタン
     */
    protected void btnExcel_Click() {
        try {
            // checkExcel applies the same two checks as checkPreview, in the same order.
            if (!checkExcel()) {
                return;
            }

            // 確認メッセージ
            // Q00011=印刷を実行してもよろしいですか？
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            ShipEstimateResultCondition condition = getPreviewCondition();

            // As in preview, an empty contrast result returns before the schedule workbook is
            // requested.
            if (condition.isPlanResultContrast()) {
                // Excel（変更比較表）
                byte[] data = (byte[]) request(getShipEstimateResultManager(), "getContrastExcel",
                    new Object[] { condition });
                if (data == null || data.length == 0) {
                    // I00022=該当するデータがありません。
                    showMessage(mainView, "I00022");
                    return;
                }
                TPrinter printer = new TPrinter();
                // Excel bytes go through the same TPrinter.preview call as the PDF; only the file
                // name ends in .xls.
                printer.preview(data, getWord("CSC152") + ".xls");
            }

            if (condition.isPlanResultSchedule()) {
                // Excel（見積実績表）
                byte[] data = (byte[]) request(getShipEstimateResultManager(), "getScheduleExcel",
                    new Object[] { condition });
                if (data == null || data.length == 0) {
                    // I00022=該当するデータがありません。
                    showMessage(mainView, "I00022");
                    return;
                }
                TPrinter printer = new TPrinter();
                printer.preview(data, getWord("CSC153") + ".xls");
            }
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 対象年度変更時
     */
    protected void changedTargetYear() {
        // A cleared target year leaves the month range unchanged.
        if (mainView.ctrlTargetYear.getValue() == null) {
            return;
        }

        // The calendar year of the chosen date is passed as the fiscal year number.
        int fiscalyear = DateUtil.getYear(mainView.ctrlTargetYear.getValue());

        Date min = getCompany().getFiscalPeriod().getDateBeginningOfPeriod(fiscalyear);
        // The range ends one day before the same date a year later. If the period for that year
        // begins 2024-04-01, min is 2024-04-01 and max is 2025-03-31.
        Date max = DateUtil.addDay(DateUtil.addYear(min, 1), -1);
        mainView.ctrlTargetYearMonth.dateFrom.setValue(min);
        mainView.ctrlTargetYearMonth.dateTo.setValue(max);
    }

    /**
     * 画面を再検索する。
     * 
     * @throws TException
     */
    protected void refresh() throws TException {

        // lastCondition is replaced before the data request, so it holds the newest filters even
        // when getDataList throws; preview and Excel both start from this stored condition.
        ShipEstimateResultCondition condition = getSearchCondition();

        // プレビュー用に保存
        this.lastCondition = condition;

        // データを取得
        List<ShipEstimateResultViewObject> list = getDataList(condition);

        // データを表示
        showDataList(list);

        // Selects the first row only when data came back, so an empty grid gets no selection call.
        if (this.mainView.ss.getRowCount() != 0) {
            this.mainView.ss.setRowSelectionInterval(0, 0);
        }

    }

    /**
     * @return 検索条件
     */
    protected ShipEstimateResultCondition createCondition() {
        // Subclasses can override this to supply their own condition type; getSearchCondition
        // fills in whatever this method returns.
        return new ShipEstimateResultCondition();
    }

    /**
     * 検索ボタン時の検索条件取得
     * 
     * @return 検索条件
     */
    protected ShipEstimateResultCondition getSearchCondition() {

        // year is the target field's year and mon is the month the fiscal period starts in;
        // together they anchor the twelve monthly windows below.
        int year = mainView.ctrlTargetYear.getYear();
        int mon = getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();

        Date ymDateFrom = mainView.ctrlTargetYearMonth.getValueFrom();
        Date ymDateTo = mainView.ctrlTargetYearMonth.getValueTo();

        ShipEstimateResultCondition condition = createCondition();

        condition.setCompany(getCompany());
        condition.setSumCur((SumCurrencyDivision) mainView.ctrlSumCur.getSelected());

        // Window n runs from the first to the last day of month mon + n - 1. With mon = 4, the
        // month values passed to DateUtil run from 4 up to 15.
        condition.setFromDate1(DateUtil.getDate(year, mon + 0, 1));
        condition.setToDate1(DateUtil.getLastDate(year, mon + 0));
        condition.setFromDate2(DateUtil.getDate(year, mon + 1, 1));
        condition.setToDate2(DateUtil.getLastDate(year, mon + 1));
        condition.setFromDate3(DateUtil.getDate(year, mon + 2, 1));
        condition.setToDate3(DateUtil.getLastDate(year, mon + 2));
        condition.setFromDate4(DateUtil.getDate(year, mon + 3, 1));
        condition.setToDate4(DateUtil.getLastDate(year, mon + 3));
        condition.setFromDate5(DateUtil.getDate(year, mon + 4, 1));
        condition.setToDate5(DateUtil.getLastDate(year, mon + 4));
        condition.setFromDate6(DateUtil.getDate(year, mon + 5, 1));
        condition.setToDate6(DateUtil.getLastDate(year, mon + 5));
        condition.setFromDate7(DateUtil.getDate(year, mon + 6, 1));
        condition.setToDate7(DateUtil.getLastDate(year, mon + 6));
        condition.setFromDate8(DateUtil.getDate(year, mon + 7, 1));
        condition.setToDate8(DateUtil.getLastDate(year, mon + 7));
        condition.setFromDate9(DateUtil.getDate(year, mon + 8, 1));
        condition.setToDate9(DateUtil.getLastDate(year, mon + 8));
        condition.setFromDate10(DateUtil.getDate(year, mon + 9, 1));
        condition.setToDate10(DateUtil.getLastDate(year, mon + 9));
        condition.setFromDate11(DateUtil.getDate(year, mon + 10, 1));
        condition.setToDate11(DateUtil.getLastDate(year, mon + 10));
        condition.setFromDate12(DateUtil.getDate(year, mon + 11, 1));
        condition.setToDate12(DateUtil.getLastDate(year, mon + 11));

        // FromYmDate is moved to the first day of the entered month and ToYmDate to the last day
        // of its month; an empty field falls back to the first or twelfth window bound.
        if (!Util.isNullOrEmpty(ymDateFrom)) {
            condition.setFromYmDate(DateUtil.getFirstDate(ymDateFrom));
        } else {
            condition.setFromYmDate(condition.getFromDate1());
        }

        if (!Util.isNullOrEmpty(ymDateTo)) {
            condition.setToYmDate(DateUtil.getLastDate(ymDateTo));
        } else {
            condition.setToYmDate(condition.getToDate12());
        }

        // Unlike year above, which comes from getYear, this value is read from the field's date.
        condition.setYear(DateUtil.getYear(mainView.ctrlTargetYear.getValue()));

        // YmFrom and YmTo keep the entered dates as typed, without the first-day and last-day
        // adjustment given to FromYmDate and ToYmDate; empty fields fall back to the same window
        // bounds.
        if (Util.isNullOrEmpty(ymDateFrom)) {
            condition.setYmFrom(condition.getFromDate1());
        } else {
            condition.setYmFrom(ymDateFrom);
        }
        if (Util.isNullOrEmpty(ymDateTo)) {
            condition.setYmTo(condition.getToDate12());
        } else {
            condition.setYmTo(ymDateTo);
        }
        condition.setPlanResultContrast(mainView.chkChange.isSelected());
        condition.setPlanResultSchedule(mainView.chkSchedule.isSelected());

        // These single-code filters come from the lookup fields; getPreviewCondition clears them
        // and uses per-row code lists instead.
        condition.setManagerCode(mainView.ctrlCustomer.getCode());
        condition.setOwnerCode(mainView.ctrlOwnerVessel.getCompanyCode());
        condition.setVesselCode(mainView.ctrlOwnerVessel.getVesselCode());
        condition.setEstInc(mainView.chkEstInc.isSelected());

        return condition;
    }

    /**
     * プレビュー時の検索条件取得
     * 
     * @return 検索条件
     */
    protected ShipEstimateResultCondition getPreviewCondition() {

        // 画面情報
        ShipEstimateResultCondition condition = this.lastCondition.clone();

        // The three lists grow together, one entry per checked row, so index i in each list refers
        // to the same grid row.
        List<String> ownerCodeList = new ArrayList<String>();
        List<String> vesselCodeList = new ArrayList<String>();
        List<String> managerCodeList = new ArrayList<String>();

        for (int i = 0; i < mainView.ss.getRowCount(); i++) {
            // The CHECK cell is cast to Boolean and unboxed; showDataList starts every row with
            // false.
            if ((Boolean) mainView.ss.getRowValueAt(i, SC0050ShipEstimateResultPanel.Spread.CHECK)) {
                ownerCodeList.add(Util.avoidNull(mainView.ss.getRowValueAt(i,
                    SC0050ShipEstimateResultPanel.Spread.OWNER_COMPANY_CODE)));

                vesselCodeList.add(Util.avoidNull(mainView.ss.getRowValueAt(i,
                    SC0050ShipEstimateResultPanel.Spread.VESSEL_CODE)));

                managerCodeList.add(Util.avoidNull(mainView.ss.getRowValueAt(i,
                    SC0050ShipEstimateResultPanel.Spread.MANAGER_COMPANY_CODE)));

                // 選択行のレートを設定
                String rateStr = Util.avoidNull(mainView.ss.getRowValueAt(i,
                    SC0050ShipEstimateResultPanel.Spread.RATE));
                // Each checked row overwrites the rate, so after the loop the condition carries
                // the rate of the last checked row. A rate cell that is not a valid number makes
                // new BigDecimal throw NumberFormatException, which the click handler passes to
                // errorHandler.
                BigDecimal rate = new BigDecimal(rateStr);
                condition.setRate(rate);
            }
        }

        condition.setCompany(getCompany());

        // 画面項目のリストと重複
        condition.setOwnerCode(null);
        condition.setVesselCode(null);
        condition.setManagerCode(null);

        // The lists replace the single codes cleared just above, so the report requests filter
        // only by the checked rows.
        condition.setOwnerCodeList(ownerCodeList);
        condition.setVesselCodeList(vesselCodeList);
        condition.setManagerCodeList(managerCodeList);

        // Report type and sum currency are reread from the screen, so changes made after the
        // search take effect, while the dates and other filters stay as they were searched.
        condition.setPlanResultContrast(mainView.chkChange.isSelected());
        condition.setPlanResultSchedule(mainView.chkSchedule.isSelected());

        condition.setSumCur((SumCurrencyDivision) mainView.ctrlSumCur.getSelected());

        return condition;
    }

    /**
     * 必要なデータを取得する。
     * 
     * @param condition
     * @return 必要なデータ
     * @throws TException
     */
    protected List<ShipEstimateResultViewObject> getDataList(ShipEstimateResultCondition condition) throws TException {
        // The unchecked cast relies on getSearch returning a List of ShipEstimateResultViewObject.
        List<ShipEstimateResultViewObject> list = (List<ShipEstimateResultViewObject>) request(
            getShipEstimateResultManager(), "getSearch", new Object[] { condition });

        // Preview and Excel become enabled only when the search returned rows, and an empty search
        // disables them again.
        setMainButtonEnabled(list.size() > 0);

        return list;
    }

    /**
     * 一覧にデータをセットする。
     * 
     * @param list 見積実績データ
     */
    public void showDataList(List<ShipEstimateResultViewObject> list) {

        for (ShipEstimateResultViewObject bean : list) {
            List<Object> row = new ArrayList<Object>();
            // Decimal places are looked up for each bean; the USD-sum columns use the JPY or the
            // USD places depending on the selected sum currency.
            int decimalPointJPY = getCompany().getJPY().getDecimalPoint();
            int decimalPointUSD = getCompany().getUSD().getDecimalPoint();
            int decimalPoint = 0;
            if (mainView.ctrlSumCur.getSelected() == SumCurrencyDivision.JPY) {
                decimalPoint = decimalPointJPY;
            } else {
                decimalPoint = decimalPointUSD;
            }

            // ArrayList.add(index, value) throws IndexOutOfBoundsException when index exceeds the
            // current size, so these calls succeed only while each Spread ordinal is no greater
            // than the number of cells already added, which holds when they are made in ordinal
            // order.
            row.add(SC0050ShipEstimateResultPanel.Spread.CHECK.ordinal(), false);
            row.add(SC0050ShipEstimateResultPanel.Spread.TARGET_YEAR.ordinal(), bean.getTargetYear());
            row.add(SC0050ShipEstimateResultPanel.Spread.MANAGER_COMPANY_CODE.ordinal(), bean.getManagerCompanyCode());
            row.add(SC0050ShipEstimateResultPanel.Spread.MANAGER_COMPANY_NAME_S.ordinal(),
                bean.getManagerCompanyNameS());
            row.add(SC0050ShipEstimateResultPanel.Spread.OWNER_COMPANY_CODE.ordinal(), bean.getOwnerCompanyCode());
            row
                .add(SC0050ShipEstimateResultPanel.Spread.OWNER_COMPANY_NAME_S.ordinal(),
                    bean.getOwnerCompanyNameS());
            row.add(SC0050ShipEstimateResultPanel.Spread.VESSEL_CODE.ordinal(), bean.getVesselCode());
            row.add(SC0050ShipEstimateResultPanel.Spread.VESSEL_NAME_S.ordinal(), bean.getVesselNameS());
            // The rate is formatted with the fixed RATE_DEC_POINT places, and getPreviewCondition
            // later parses this text back with new BigDecimal.
            row.add(SC0050ShipEstimateResultPanel.Spread.RATE.ordinal(),
                NumberFormatUtil.formatNumber(bean.getRate(), RATE_DEC_POINT));
            row.add(SC0050ShipEstimateResultPanel.Spread.EST_SUM_JPY.ordinal(),
                NumberFormatUtil.formatNumber(bean.getEstSumJpy(), decimalPointJPY));
            row.add(SC0050ShipEstimateResultPanel.Spread.EST_SUM_USD.ordinal(),
                NumberFormatUtil.formatNumber(bean.getEstSumUsd(), decimalPointUSD));
            row.add(SC0050ShipEstimateResultPanel.Spread.EST_SUM_USD_SUM.ordinal(),
                NumberFormatUtil.formatNumber(bean.getEstSumUsdSum(), decimalPoint));
            row.add(SC0050ShipEstimateResultPanel.Spread.ACT_SUM_JPY.ordinal(),
                NumberFormatUtil.formatNumber(bean.getActSumJpy(), decimalPointJPY));
            row.add(SC0050ShipEstimateResultPanel.Spread.ACT_SUM_USD.ordinal(),
                NumberFormatUtil.formatNumber(bean.getActSumUsd(), decimalPointUSD));
            row.add(SC0050ShipEstimateResultPanel.Spread.ACT_SUM_USD_SUM.ordinal(),
                NumberFormatUtil.formatNumber(bean.getActSumUsdSum(), decimalPoint));
            // The three actual-per-estimate values are stored as returned, without number
            // formatting.
            row.add(SC0050ShipEstimateResultPanel.Spread.ACT_PER_EST_JPY.ordinal(), bean.getActPerEstYen());
            row.add(SC0050ShipEstimateResultPanel.Spread.ACT_PER_EST_USD.ordinal(), bean.getActPerEstUsd());
            row.add(SC0050ShipEstimateResultPanel.Spread.ACT_PER_EST_USD_SUM.ordinal(), bean.getActPerEstUsdSum());



            // Rows are appended, so callers must clear the grid first to avoid duplicates.
            mainView.ss.addRow(row);
        }
    }

    /**
     * メインボタン操作可能にするか制御する。
     * 
     * @param bln true:操作可、false:操作不可
     */
    protected void setMainButtonEnabled(boolean bln) {
        // Preview and Excel share one enabled state, and the search button is left as it is.
        mainView.btnPreview.setEnabled(bln);
        mainView.btnExcel.setEnabled(bln);
    }

    // 以下チェック処理

    /**
     * 検索時チェック処理
     * 
     * @return フラグ
     */
    protected boolean checkSearch() {

        // 対象年度
        // C10305 = 対象年度
        // I00037= {0} は必須項目です。
        if (Util.isNullOrEmpty(mainView.ctrlTargetYear.getValue())) {
            // A missing target year stops validation at once with the required-field message and
            // puts focus on the year field.
            showMessage("I00037", "C10305");
            mainView.ctrlTargetYear.requestFocus();
            return false;
        }

        int targetYear = mainView.ctrlTargetYear.getYear();

        // 対象月From
        Date targetMonthFrom = null;
        // 対象月To
        Date targetMonthTo = null;

        if (!Util.isNullOrEmpty(mainView.ctrlTargetYearMonth.getValueFrom())) {
            // From is moved to the first day of its month and To to the last day of its month, so
            // the order and fiscal-year checks compare whole months.
            targetMonthFrom = DateUtil.getFirstDate(mainView.ctrlTargetYearMonth.getValueFrom());
        }

        if (!Util.isNullOrEmpty(mainView.ctrlTargetYearMonth.getValueTo())) {
            targetMonthTo = DateUtil.getLastDate(mainView.ctrlTargetYearMonth.getValueTo());
        }

        // I00090= {0} に{1}より前の日付を入力することはできません。
        // C10859 = 対象月To
        // C10860 =対象月From
        // From,To 前後関係チェック
        if (!Util.isNullOrEmpty(targetMonthFrom) && !Util.isNullOrEmpty(targetMonthTo)) {
            // With From 2024-06-15 and To 2024-05-10, the adjusted dates are 2024-06-01 and
            // 2024-05-31; To is earlier, so I00090 is shown and focus goes to From.
            if (Util.isSmallerThenByYMD(targetMonthTo, targetMonthFrom)) {
                showMessage(mainView, "I00090", "C10859", "C10860");
                mainView.ctrlTargetYearMonth.dateFrom.requestTextFocus();
                return false;
            }
        }

        // I00567=指定期の範囲外です。
        // From,To の年度が対象処理年度と異なる場合
        if (!Util.isNullOrEmpty(targetMonthFrom)) {
            // The fiscal year of the adjusted From must equal targetYear, the year read from the
            // target-year field; the To bound gets the same check below.
            if (getCompany().getFiscalPeriod().getFiscalYear(targetMonthFrom) != targetYear) {
                showMessage("I00567");
                mainView.ctrlTargetYearMonth.dateFrom.requestTextFocus();
                return false;
            }
        }

        if (!Util.isNullOrEmpty(targetMonthTo)) {
            if (getCompany().getFiscalPeriod().getFiscalYear(targetMonthTo) != targetYear) {
                showMessage("I00567");
                mainView.ctrlTargetYearMonth.dateTo.requestTextFocus();
                return false;
            }
        }

        // Reaching here means every check passed; either month bound may still be empty, and
        // getSearchCondition then falls back to the window dates.
        return true;
    }

    /**
     * プレビュー時チェック処理
     * 
     * @return フラグ
     */
    protected boolean checkPreview() {

        // I00043= データ行が選択されていません。
        if (this.mainView.ss.getCheckedRowCount(SC0050ShipEstimateResultPanel.Spread.CHECK) == 0) {
            // I00043= データ行が選択されていません。
            showMessage("I00043");
            return false;
        }

        // W01016=変更比較表、見積実績表
        if (!mainView.chkChange.isSelected() && !mainView.chkSchedule.isSelected()) {
            // At least one of the contrast and schedule boxes must be ticked; the text is fetched
            // with getMessage and focus moves to the contrast box.
            showMessage(getMessage("W01016"));
            mainView.chkChange.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Excel時チェック処理
     * 
     * @return フラグ
     */
    protected boolean checkExcel() {

        // I00043= データ行が選択されていません。
        if (this.mainView.ss.getCheckedRowCount(SC0050ShipEstimateResultPanel.Spread.CHECK) == 0) {
            // I00043= データ行が選択されていません。
            showMessage("I00043");
            return false;
        }

        // W01016=変更比較表、見積実績表
        if (!mainView.chkChange.isSelected() && !mainView.chkSchedule.isSelected()) {
            // The same report-type rule as in checkPreview, applied only after the checked-row
            // count has passed.
            showMessage(getMessage("W01016"));
            mainView.chkChange.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * @return ShipEstimateResultManager
     */
    protected Class getShipEstimateResultManager() {
        // Every request call in this controller uses this class as its target, together with a
        // method name and an argument array, so overriding it redirects all of them.
        return ShipEstimateResultManager.class;
    }

    /**
     * @return CompanyManager
     */
    protected Class getCompanyManager() {
        return CompanyManager.class;
    }
}
