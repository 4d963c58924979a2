/*
 * Drives the ship-cost settlement screen. start builds the panel and loads the slip type, the
 * ship-cost control master, the account config and the in-house currency into fields. It stops
 * early unless the control master is complete and that currency is JPY or USD. Search turns the
 * conditions into a date range and asks the SettleScManager model for detail rows, which getRow
 * converts into table rows. Settle and delete validate the checked rows, pack them with the
 * conditions, slip date, slip type and control master into one SettleSc, and send it to the same
 * model; settle previews the returned report, and delete reruns the search.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControl;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControlManager;
import jp.co.zaltefen.trans2.sc.model.settle.SC_SETTLE_DTL;
import jp.co.zaltefen.trans2.sc.model.settle.SettleSc;
import jp.co.zaltefen.trans2.sc.model.settle.SettleScManager;
import jp.co.zaltefen.trans2.sc.model.settle.SettleShipCostCondition;
import jp.co.zaltefen.trans2.sc.ui.SC0030SettlementShipCostPanel.SETTLE_SC;

/**
 * SettlementShipCost
 */
public class SC0030SettlementShipCostPanelCtrl extends TController {

    /** メイン画面 */
    protected SC0030SettlementShipCostPanel mainView = null;

    /** 通貨：日本円 */
    protected static final String JPY = "JPY";

    /** 通貨：アメリカドル */
    protected static final String USD = "USD";

    /** 会計設定 */
    protected AccountConfig ac = null;

    /** 社内計上通貨 */
    protected Currency keyCurrency = null;

    /** 船用費管理マスタ */
    protected SCControl scCtrl = null;

    /** 伝票種別 */
    protected SlipType slipType = null;

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        // Stays null until start has run createMainView.
        return mainView;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#start()
     */
    @Override
    public void start() {

        // Steps run in this order because each depends on earlier ones: the panel must exist
        // before button states are set, and the account config before the key currency.
        // checkStartUp reads scCtrl and keyCurrency. Any exception, including the one checkStartUp
        // throws for a missing control master, reaches errorHandler, and the panel is then not
        // shown.
        try {
            // 画面作成
            createMainView();

            // ボタンのEnabled/Disableの制御
            setButtonEnabled();

            // 伝票種別情報の取得
            slipType = getSlipType();

            // 船用費管理マスタ取得
            scCtrl = getSCControl(getCompany().getCode());

            // 会計設定
            ac = getCompany().getAccountConfig();

            // 社内通貨
            keyCurrency = ac.getKeyCurrency();

            // 起動時のチェック処理
            if (!checkStartUp()) {
                // When the currency check fails, its message has been shown and search is
                // disabled; initialisation and display are skipped.
                return;
            }
            // 画面の初期化
            initMainView();

            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 起動時のチェック処理
     * 
     * @return true:正常、false:異常
     * @throws TException
     */
    protected boolean checkStartUp() throws TException {

        // 船用費管理マスタ未登録
        if (Util.isNullOrEmpty(scCtrl) || Util.isNullOrEmpty(scCtrl.getAdjPaymentKmkCode())) {
            // {0}は未登録です。
            throw new TException(getWord("I00565"), getWord("CSC150"));
        }

        // 社内通貨が日本円以外または米ドル以外、
        if (!keyCurrency.getCode().equals(JPY) && !keyCurrency.getCode().equals(USD)) {
            // 社内通貨はJPYまたはUSD以外の場合、処理を中止します。
            showMessage("I00555");
            // 検索部を使用不可にする。
            mainView.btnSearch.setEnabled(false);
            return false;
        }

        return true;

    }

    /**
     * 画面作成
     */
    protected void createMainView() {

        mainView = new SC0030SettlementShipCostPanel();
        // 会社コード
        mainView.ctrlOwnerVessel.setCompanyEntity(getCompany());
        // The owner company is fixed to getCompany()'s entity and made read-only; initMainView
        // resets it the same way.
        mainView.ctrlOwnerVessel.ctrlCompany.setEditable(false);

        // イベント追加
        addViewEvent();
    }

    /**
     * 画面イベント設定
     */
    protected void addViewEvent() {
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The wait cursor covers the whole handler. Each handler catches its own
                // TException, so the default cursor is also restored after such failures.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDelete_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * 検索ボタン押下処理
     */
    protected void btnSearch_Click() {

        try {
            if (!checkSearch()) {
                return;
            }

            // Old rows are cleared before the request, so an empty result or an error leaves an
            // empty list.
            mainView.ss.removeRow();

            // 検索条件
            SettleShipCostCondition condition = getSearchCondition();

            // 検索
            List<SC_SETTLE_DTL> list = (List<SC_SETTLE_DTL>) request(getModelClass(), "search", condition);
            // A null or empty result shows a no-data message; the finally block then disables
            // settle and delete since no rows remain.
            if (list == null || list.isEmpty()) {
                showMessage(mainView, "I00022");
                return;
            }

            for (SC_SETTLE_DTL stl : list) {

                mainView.ss.addRow(getRow(stl));

            }

            // 初期選択行の設定
            mainView.ss.setRowSelection(0);

        } catch (TException e) {
            errorHandler(e);
        } finally {
            // Runs on every exit, including the early return after a failed check, so button
            // states follow the current row count.
            setButtonEnabled();
        }
    }

    /**
     * 精算ボタン押下
     */
    protected void btnSettle_Click() {

        try {
            if (!checkSettle()) {
                return;
            }

            // ※C01019しますか？の確認ダイアログ
            if (!showConfirmMessage(mainView, "Q00004")) {
                return;
            }

            // 処理パラメータ取得
            SettleSc stl = getSelectedDetail();

            // entry receives the checked rows and returns report bytes, which are previewed as a
            // PDF named from message CSC151. Afterwards initMainView clears the conditions and
            // rows, so the following setButtonEnabled disables settle and delete.
            byte[] slipReport = (byte[]) request(getModelClass(), "entry", stl);

            TPrinter printer = new TPrinter();
            printer.preview(slipReport, getWord("CSC151") + ".pdf");

            // 初期化
            initMainView();
            // ボタンのEnabled/Disableの制御
            setButtonEnabled();

            // 正常終了のメッセージ
            showMessage(mainView, "I00013");

        } catch (TException e) {
            errorHandler(e);
        }
    }

    /**
     * 削除ボタン押下
     */
    protected void btnDelete_Click() {

        try {
            if (!checkDelete()) {
                return;
            }

            // ※C01544しますか？の確認ダイアログ
            if (!showConfirmMessage(mainView, "Q00007")) {
                return;
            }

            // 処理パラメータ取得
            SettleSc stl = getSelectedDetail();

            // After deletion the search is rerun with the conditions still on screen, refreshing
            // the slip numbers; if nothing is found, its no-data message appears before the
            // completion message.
            request(getModelClass(), "delete", stl);

            btnSearch_Click();
            // ボタンのEnabled/Disableの制御
            setButtonEnabled();

            // 正常終了のメッセージ
            showMessage(mainView, "I00013");

        } catch (TException e) {
            errorHandler(e);
        }
    }

    /**
     * 検索条件取得
     * 
     * @return 検索条件
     */
    protected SettleShipCostCondition getSearchCondition() {

        SettleShipCostCondition condition = new SettleShipCostCondition();

        // 対象年月
        condition.setTargetYM(mainView.ctrlTargetYM.getValue());
        // 船主
        condition.setOwnerCode(mainView.ctrlOwnerVessel.getCompanyCode());
        // マネージャ
        condition.setManagerCode(mainView.ctrlManager.getCode());
        // 船舶
        condition.setVesselCode(mainView.ctrlOwnerVessel.getVesselCode());

        // The range covers the twelve months ending with the target month. For a target of March,
        // the end is the last day of March, and the start is the day after the last day of the
        // previous year's March, i.e. April 1. Applying getLastDate again after addYear keeps the
        // start on a month's first day even when the two Februaries differ in length.
        Date strDate = null;
        Date endDate = null;
        Date upstream = null;

        // 対象年月の月末日
        endDate = DateUtil.getLastDate(mainView.ctrlTargetYM.getValue());

        // 対象年月の前年度の月末日
        upstream = DateUtil.getLastDate(DateUtil.addYear(endDate, -1));

        // 対象年月から集計する場合、対象月の前年度の月末日の１が開始日
        strDate = DateUtil.addDay(upstream, 1);
        condition.setStrDate(strDate);

        // 対象年月月末日までが締日
        condition.setEndDate(endDate);

        return condition;
    }

    /**
     * 処理パラメータ取得
     * 
     * @return 処理パラメータ
     */
    protected SettleSc getSelectedDetail() {

        // The condition is rebuilt from the controls as they are now, not taken from the last
        // search, and only rows whose check cell is true are added to the detail list.
        SettleSc sc = new SettleSc();
        List<SC_SETTLE_DTL> dtlList = new ArrayList<SC_SETTLE_DTL>();

        // 検索条件
        SettleShipCostCondition condition = getSearchCondition();

        // 検索条件
        sc.setCondition(condition);

        // 伝票日付
        sc.setSlipDate(mainView.ctrlSlipDate.getValue());

        // 伝票種別
        sc.setSlipType(slipType);

        // 船用費管理マスタ
        sc.setScCtrl(scCtrl);

        for (int i = 0; i < mainView.ss.getRowCount(); i++) {

            // チェックチェック
            if (!(Boolean) mainView.ss.getRowValueAt(i, SETTLE_SC.CHECK)) {
                continue;
            }

            dtlList.add((SC_SETTLE_DTL) mainView.ss.getRowValueAt(i, SETTLE_SC.bean));

        }

        sc.setDtlList(dtlList);

        return sc;
    }

    /**
     * テーブル行を取得
     * 
     * @param dtl 1行データ
     * @return Table列
     */
    protected List<Object> getRow(SC_SETTLE_DTL dtl) {
        // Capacity matches the column count; cells are appended in SETTLE_SC order, data object
        // first, so the table can address them by enum value.
        List<Object> list = new ArrayList<Object>(SETTLE_SC.values().length);

        BigDecimal diffInp = BigDecimal.ZERO; // 差額
        BigDecimal diffBase = BigDecimal.ZERO; // 換算後差額

        BigDecimal odrAmt = BigDecimal.ZERO;
        BigDecimal payAmt = BigDecimal.ZERO;

        String orderAmt = null;
        String paymentAmt = null;
        String differenceAmt = null;

        // The difference is payment minus order, e.g. order 1000 and payment 1200 give 200. The
        // same value is stored as the converted difference with an exchange rate of 1, so the
        // row's data object carries these figures into entry or delete.
        odrAmt = dtl.getActAmtOrder();
        payAmt = dtl.getActAmtPayment();

        // 差額
        diffInp = payAmt.subtract(odrAmt);

        // 換算後差額
        diffBase = diffInp;

        dtl.setDiffInp(diffInp);
        dtl.setDiffBase(diffBase);
        dtl.setExRate(BigDecimal.ONE);

        // 社内通貨と同じ通貨の場合は社内通貨の小数点桁数で表示
        if ((keyCurrency.getCode()).equals(dtl.getCurCode())) {

            // Decimal places come from the in-house currency when the row shares its code.
            // Otherwise a JPY row uses the company's JPY settings and any other code uses its USD
            // settings; e.g. with USD in-house, a JPY row gets JPY's decimals.
            orderAmt = NumberFormatUtil.formatNumber(odrAmt, keyCurrency.getDecimalPoint());

            paymentAmt = NumberFormatUtil.formatNumber(payAmt, keyCurrency.getDecimalPoint());

            differenceAmt = NumberFormatUtil.formatNumber(diffInp, keyCurrency.getDecimalPoint());

        } else {

            // 機能通貨
            Currency func = dtl.getCurCode().equals(JPY) ? getCompany().getJPY() : getCompany().getUSD();

            orderAmt = NumberFormatUtil.formatNumber(odrAmt, func.getDecimalPoint());

            paymentAmt = NumberFormatUtil.formatNumber(payAmt, func.getDecimalPoint());

            differenceAmt = NumberFormatUtil.formatNumber(diffInp, func.getDecimalPoint());
        }

        // The budget column receives the payment amount and the actual column the order amount.
        list.add(dtl);
        // CHECK_BOX->チェックボックス
        list.add(false);
        // マネージャ
        list.add(dtl.getManagerNames());
        // 　→船用費精算詳細（TR_SC_SETTLE_DTL）．船主名
        list.add(dtl.getOwnerNames());
        // 　→船用費精算詳細（TR_SC_SETTLE_DTL）．船舶名
        list.add(dtl.getVesselNames());
        // 　→船用費精算詳細（TR_SC_SETTLE_DTL）．通貨
        list.add(dtl.getCurCode());
        // 　→TR_SC_SETTLE_DTL．予算金額
        list.add(paymentAmt);
        // 　→TR_SC_SETTLE_DTL．実績金額
        list.add(orderAmt);
        // 　→TR_SC_SETTLE_DTL．差額
        list.add(differenceAmt);
        // 　→TR_SC_SETTLE_DTL．伝票番号
        list.add(dtl.getSlipNo());

        return list;
    }

    /**
     * ボタンのEnabled/Disableの制御
     */
    protected void setButtonEnabled() {

        // 検索ボタン
        mainView.btnSearch.setEnabled(true);

        // 一覧に検索したデータがある場合
        if (mainView.ss.getRowCount() > 0) {

            // 精算ボタン
            mainView.btnSettle.setEnabled(true);

            // 削除ボタン
            mainView.btnDelete.setEnabled(true);

        } else {

            // 削除ボタン
            mainView.btnDelete.setEnabled(false);
            // 精算を使用不可にする。
            mainView.btnSettle.setEnabled(false);
        }

    }

    /**
     * 画面初期化
     */
    protected void initMainView() {

        // 対象年月
        mainView.ctrlTargetYM.clear();

        // マネージャ
        mainView.ctrlManager.clear();

        // 自社
        mainView.ctrlOwnerVessel.setCompanyEntity(getCompany());
        mainView.ctrlOwnerVessel.ctrlCompany.setEditable(false);
        // 船舶
        mainView.ctrlOwnerVessel.ctrlVessel.clear();
        // Vessel lookup is limited to vessels valid on the current date.
        mainView.ctrlOwnerVessel.ctrlVessel.getSearchCondition().setValidTerm(Util.getCurrentDate());

        // 伝票日付は、本日の月末日付を設定
        mainView.ctrlSlipDate.setValue(DateUtil.getLastDate(Util.getCurrentDate()));

        // btnSettle_Click calls setButtonEnabled after this, which disables settle and delete once
        // the rows are gone.
        mainView.ss.removeRow();

    }

    /**
     * 検索チェック処理
     * 
     * @return true:正常、false:異常
     */
    protected boolean checkSearch() {

        // 対象年月
        if (Util.isNullOrEmpty(mainView.ctrlTargetYM.getValue())) {

            // {0}が入力されていません。
            showMessage("I00037", mainView.ctrlTargetYM.getLangMessageID());
            mainView.ctrlTargetYM.requestFocus();

            return false;
        }

        // 船主
        if (Util.isNullOrEmpty(mainView.ctrlOwnerVessel.ctrlCompany.getCode())) {

            // {0}が入力されていません。
            showMessage("I00037", mainView.ctrlOwnerVessel.ctrlCompany.getLangMessageID());
            // The owner is checked through the company part of the group, and focus goes to its
            // code field.
            mainView.ctrlOwnerVessel.ctrlCompany.code.requestFocus();

            return false;
        }

        return true;

    }

    /**
     * 精算チェック処理
     * 
     * @return true:正常、false:異常
     */
    protected boolean checkSettle() {

        // j counts the checked rows. Any checked row that already has a slip number rejects the
        // whole settlement. After that, at least one checked row, a slip date, completed prior
        // processing and an open month are required, in that order.
        int j = 0;

        for (int i = 0; i < mainView.ss.getRowCount(); i++) {

            // チェックチェック
            if (mainView.ss.getRowValueAt(i, SETTLE_SC.CHECK).equals(true)) {
                j++;

                // データのチェック処理
                if (!Util.isNullOrEmpty(mainView.ss.getRowValueAt(i, SETTLE_SC.SLP))) {
                    // すでに精算されたものは精算できません。
                    showMessage("I00566");
                    return false;
                }

            }
        }

        // 選択行なし
        if (j == 0) {

            // データが選択されていません。
            showMessage("I00043");
            return false;
        }

        // 伝票日付
        if (Util.isNullOrEmpty(mainView.ctrlSlipDate.getValue())) {

            // {0}が入力されていません。
            showMessage("I00037", "C00599");
            mainView.ctrlSlipDate.requestFocus();

            return false;
        }

        // 事前処理がまだの場合
        if (mainView.ctrlSlipDate.isPriorOver()) {

            // 事前処理がまだの為、入力することができません。
            showMessage("I00130");
            mainView.ctrlSlipDate.requestFocus();
            return false;
        }

        // 伝票日付の日付の月が締められている場合
        if (mainView.ctrlSlipDate.isClosed()) {

            // 伝票日付の月が締められています。日付を入力しなおして下さい。
            showMessage("I00131");
            mainView.ctrlSlipDate.requestFocus();
            return false;
        }

        return true;

    }

    /**
     * 削除チェック
     * 
     * @return true:正常、false:異常
     */
    protected boolean checkDelete() {

        // Opposite rule to checkSettle: every checked row must already carry a slip number. At
        // least one row must be checked, and the target month must be set, since getSelectedDetail
        // derives the date range from it.
        int j = 0;

        for (int i = 0; i < mainView.ss.getRowCount(); i++) {

            // チェックチェック
            if (mainView.ss.getRowValueAt(i, SETTLE_SC.CHECK).equals(true)) {
                j++;

                if (Util.isNullOrEmpty(mainView.ss.getRowValueAt(i, SETTLE_SC.SLP))) {
                    // 未精算のデータは削除できません。
                    showMessage("I00580");
                    return false;
                }

            }
        }

        // 選択行なし
        if (j == 0) {

            // データが選択されていません。
            showMessage("I00043");
            return false;
        }

        // 対象年月
        if (Util.isNullOrEmpty(mainView.ctrlTargetYM.getValue())) {

            // {0}が入力されていません。
            showMessage("I00037", mainView.ctrlTargetYM.getLangMessageID());
            mainView.ctrlTargetYM.requestFocus();

            return false;
        }

        return true;

    }

    /**
     * 船用費管理マスタ取得
     * 
     * @param companyCode 会社コード
     * @return 船用費管理マスタ
     * @throws TException
     */
    protected SCControl getSCControl(String companyCode) throws TException {
        // checkStartUp rejects a null result or one without an adjustment payment item code.
        return (SCControl) request(SCControlManager.class, "getIncludeItemInfo", companyCode);
    }

    /**
     * 伝票種別取得
     * 
     * @return 伝票種別
     * @throws TException
     */
    protected SlipType getSlipType() throws TException {
        SlipTypeSearchCondition condition = new SlipTypeSearchCondition();
        String code = getSlipTypeCode();

        condition.setCompanyCode(getCompanyCode());
        condition.setCode(new String[] { code });

        List<SlipType> typeList = (List<SlipType>) request(SlipTypeManager.class, "get", condition);
        // Only one code is searched; an empty result throws I00128 with that code, otherwise the
        // first match is used.
        if (typeList.isEmpty()) {
            // 伝票種別未登録
            throw new TException("I00128", code);
        }

        return typeList.get(0);
    }

    /**
     * 伝票種別コード取得
     * 
     * @return 伝票種別コード
     */
    protected String getSlipTypeCode() {
        // Fixed slip type code for this screen; being protected, a subclass can override it.
        return "SC3";
    }

    /**
     * @return Model
     */
    protected Class getModelClass() {
        // The search, entry and delete requests all target the class returned here.
        return SettleScManager.class;
    }
}
