/*
 * Drives the automatic slip issue screen: it builds the panel, wires its buttons, and sets which
 * slip kinds are available from the FA control settings. On execute it validates the selections
 * and asks for confirmation. It then fetches the target trade details for the chosen kind and
 * moves any earlier-month trade dates to the current month's first day. Finally it has the slip
 * manager issue slips and optionally previews their check list as PDF and Excel. All state sits in
 * the view's widgets: init writes the date and selections, and the execute path reads them back
 * through getTrade and the month checks.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.asset.TradeManager;
import jp.co.zaltefen.trans2.fa.logic.slip.FaSlipManager;
import jp.co.zaltefen.trans2.fa.model.trade.FaTradeSearchConditon;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 自動伝票作成のコントローラ
 */
public class FA0070AutoSlipIssuePanelCtrl extends FACtrl {

    /** メイン画面 */
    protected FA0070AutoSlipIssuePanel mainView;

    /**
     * 起動
     */
    public void start() {
        // The view must exist before init, because init reads and sets its widgets; an exception
        // from either step goes to the shared error handler.
        try {

            // 画面生成
            createMainView();

            // 初期化
            init();
        } catch (Exception e) {
            // エラーハンドリング
            errorHandler(e);
        }
    }

    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 画面生成
     */
    protected void createMainView() {
        mainView = new FA0070AutoSlipIssuePanel();

        // Listeners are attached while the view is created, so createMainView must run before
        // init.
        addMainViewEvent();
    }

    /**
     * 各種イベントの設定
     */
    protected void addMainViewEvent() {

        // 実行
        mainView.btnExecute.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                // The wait cursor covers the whole run; btnExecute_Click catches its own
                // exceptions, so the default cursor is restored even when it fails.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExecute_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 減価償却計算
        mainView.rdoDepreciation.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                rdoDepreciation_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 異動時自動伝票作成
        mainView.rdoExec.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                rdoExec_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });

        // 圧縮限度額損金経理仕訳作成
        mainView.rdoAssyuku.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                rdoAssyuku_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });

        // 利息法償却
        mainView.rdoInterest.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                rdoInterest_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });

        // 増加減少価額仕訳作成
        mainView.rdoJokyo.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Uses the interest handler, which likewise disables the transaction-type check
                // boxes.
                rdoInterest_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });
    }

    /**
     * 画面初期化
     */
    protected void init() {

        try {
            // The slip date is the FA current date; getTrade and the month checks later read it
            // back from this field.
            mainView.dtDenDate.setValue(getFaCurrentDate());

            if (faControll.getDEPRJOURNAL() == 0) {
                // 減価償却伝票発行月が「発行しない」の場合、
                // 減価償却費計算／利息法償却／増加減少価額仕訳作成は選択不可とする
                mainView.rdoDepreciation.setEnabled(false);
                // Interest and increase/decrease are tied to the depreciation journal setting, so
                // a zero setting disables all three together.
                mainView.rdoInterest.setEnabled(false);
                mainView.rdoJokyo.setEnabled(false);
            } else {
                // 減価償却計算が選択できるなら
                rdoDepreciation_Click();
            }

            // Depreciation becomes the default choice only when it stayed enabled; otherwise
            // nothing is selected at this point.
            mainView.rdoDepreciation.setSelected(mainView.rdoDepreciation.isEnabled());

            if (faControll.getASSYUKUJOURNAL() == 0) {
                // 圧縮限度額損金経理仕訳発行月が「発行しない」の場合
                // 圧縮限度額損金経理仕訳作成は選択不可とする
                mainView.rdoAssyuku.setEnabled(false);
            }

            // The movement option is available only when the control allows slip issue on
            // movement.
            mainView.rdoExec.setEnabled(faControll.isIssueSlip());

            // Falls back to the movement option only when depreciation is unavailable; if movement
            // is also disabled, no radio button ends up selected, even when the compression option
            // is enabled.
            if (mainView.rdoExec.isEnabled() && !mainView.rdoDepreciation.isEnabled()) {
                // 減価償却計算が選択できないなら、異動時自動伝票作成ボタンを選択
                mainView.rdoExec.setSelected(true);
                rdoExec_Click();
            }

            // With all three settings off, no slip kind can run, so execute is disabled.
            if ((faControll.getDEPRJOURNAL() == 0)//
                && (faControll.getASSYUKUJOURNAL() == 0)//
                && !faControll.isIssueSlip()) {
                // 減価償却伝票発行月が「発行しない」、圧縮限度額損金経理仕訳発行月が「発行しない」、異動時自動伝票発行が「発行しない」場合
                // 実行ボタンは使用不可とする
                mainView.btnExecute.setEnabled(false);
            }

            // 伝票印刷
            mainView.chkPrint.setSelected(true);
            // 仕訳データ作成時
            mainView.chkJournal.setSelected(true);

        } catch (Exception e) {
            // エラーハンドラ
            errorHandler(mainView, e);
        }
    }

    /**
     * 実行のイベント
     */
    public void btnExecute_Click() {

        // Each step can stop the run early: failed validation, a declined confirmation, no target
        // trades, or a declined date-change confirmation all return before any slip is issued.
        try {
            // 入力チェック
            if (!isInputRightWhenExecute()) {
                return;
            }

            // 確認メッセージの表示
            if (!showConfirmMessage(mainView.getParentFrame(), "Q00011")) {
                return;
            }

            // 対象データの取得
            List<FaTradeDtl> tradeList = getTrade();
            // Null and empty results both show the no-data message, and nothing is issued.
            if (tradeList == null || tradeList.isEmpty()) {
                // 対象データがありません
                super.showMessage(mainView, "I00022");
                return;
            }

            // 処理
            boolean isDenDateChange = false;
            // The first day of the FA current month serves both as the cutoff and as the
            // replacement date.
            Date currentDate = DateUtil.getFirstDate(getFaCurrentDate());

            for (FaTradeDtl trade : tradeList) {

                // Only the month is compared, because both sides are reduced to the first day; a
                // trade dated late in the previous month is moved, while one later in the current
                // month keeps its date.
                if (DateUtil.getFirstDate(trade.getTRANSACT_DATE()).compareTo(currentDate) < 0) {
                    // 取引日がコントロールの当月より過去の場合
                    if (!isDenDateChange) {
                        // ループ間で初回のみ処理
                        isDenDateChange = true;
                    }

                    // The date is changed on the fetched trade object before the user confirms,
                    // and that same list is what goes to issueSlip.
                    trade.setTRANSACT_DATE(currentDate);
                }
            }

            // The message receives the day before the first day, which is the last day of the
            // previous month, and the first day itself; declining stops before issuing.
            if (isDenDateChange) {
                // 取引日を当月初日に変更した場合は確認
                if (!showConfirmMessage(mainView.getParentFrame(), "I00040",
                    DateUtil.toYMDString(DateUtil.addDay(currentDate, -1)), DateUtil.toYMDString(currentDate))) {
                    return;
                }
            }

            // 伝票発行
            List<Slip> slips = (List<Slip>) request(FaSlipManager.class,
                                                    "issueSlip",
                                                    tradeList,
                                                    getCompany(),
                                                    getUser(),
                                                    mainView.chkJournal.isSelected());

            // The slips returned by issueSlip feed both check-list requests; the journal check box
            // was passed to it as the last argument.
            if (mainView.chkPrint.isSelected()) {

                // 帳票データを取得
                byte[] data = (byte[]) request(FaSlipManager.class,
                                               "getCheckList",
                                               getCompany(),
                                               slips,
                                               true);

                // An empty PDF result ends the run here, so the Excel preview and the success
                // message are skipped.
                if (data == null || data.length == 0) {
                    // 対象データがありません
                    showMessage(mainView, "I00022");
                    return;
                }

                // プレビュー表示
                TPrinter printer = new TPrinter();
                printer.preview(data, getWord("C01091") + ".pdf");
            }

            // The same check list is requested again with false as the last argument and previewed
            // as an .xls; when both boxes are checked, both previews open in turn.
            if (mainView.chkPrintExcel.isSelected()) {

                // 帳票データを取得
                byte[] data = (byte[]) request(FaSlipManager.class,
                                               "getCheckList",
                                               getCompany(),
                                               slips,
                                               false);
                if (data == null || data.length == 0) {
                    // 対象データがありません
                    showMessage(mainView, "I00022");
                    return;
                }

                // プレビュー表示
                TPrinter printer = new TPrinter();
                printer.preview(data, getWord("C01091") + ".xls");
            }

            // 正常に処理されました
            showMessage(mainView.getParentFrame(), "I00013");

        } catch (Exception e) {
            // エラーハンドラ
            errorHandler(mainView, e);
        }
    }

    // 減価償却計算選択時処理
    public void rdoDepreciation_Click() {
        // Depreciation has its own trade query, so the transaction-type boxes are disabled.
        setIssueEnabled(false);
    }

    // 異動時自動伝票作成選択時処理
    public void rdoExec_Click() {
        // Only the movement option uses the check boxes, so they are enabled here.
        setIssueEnabled(true);
    }

    // 圧縮限度額損金経理仕訳作成選択時処理
    public void rdoAssyuku_Click() {
        setIssueEnabled(false);
    }

    // 利息法償却選択時処理
    public void rdoInterest_Click() {
        setIssueEnabled(false);
    }

    /**
     * 選択欄の有効化／無効化を設定
     * 
     * @param bln 有効化＝true、無効化＝false
     */
    protected void setIssueEnabled(boolean bln) {
        // Only the enabled state changes and checked marks are kept; getTrade reads these boxes
        // only in its fallback branch.
        mainView.chkAcq.setEnabled(bln);
        mainView.chkMove.setEnabled(bln);
        mainView.chkRemove.setEnabled(bln);
        mainView.chkSell.setEnabled(bln);
        mainView.chkImpairment.setEnabled(bln);
        mainView.chkJokyo.setEnabled(bln);
        mainView.chkPackageSell.setEnabled(bln);
    }

    /**
     * 実行時の入力チェック
     * 
     * @return true:入力OK
     * @throws Exception
     */
    protected boolean isInputRightWhenExecute() throws Exception {

        // Rules are tried in order and only the first failure is reported; the output-option rule
        // applies to every slip kind.
        if (mainView.rdoDepreciation.isSelected() && !isDeprIssueEnableMonth()) {
            // 減価償却の発行可能月ではない
            showMessage(mainView, "I00111", new Object[] { faControll.getDeprIssueSlipByChar() });
            return false;

        } else if (mainView.rdoAssyuku.isSelected() && !isAssyukuIssueEnableMonth()) {
            // 圧縮限度額損金経理仕訳作成の発行可能月ではない
            Object[] params = new Object[] {
                getWord(faControll.getAssyukuIssueSlipByChar())
                    + getWord(faControll.getAssyukuJournalSettltment()) + getWord(faControll.getAssyukuTotalKbnName()) };
            // The parameter is a single string joined from three words built from the compression
            // settings.
            showMessage(mainView, "I00175", params);
            return false;

        } else if (mainView.rdoExec.isSelected() && //
            !mainView.chkAcq.isSelected() && // 取得
            !mainView.chkMove.isSelected() && // 振替
            !mainView.chkRemove.isSelected() && // 除却
            !mainView.chkSell.isSelected() && // 売却
            !mainView.chkImpairment.isSelected() && // 減損
            !mainView.chkJokyo.isSelected() && // 増加減少
            !mainView.chkPackageSell.isSelected()) // 一括売却

        {
            // 未選択
            showMessage(mainView, "I00096", "C03656");
            // Focus returns to the movement option so the user can pick a transaction type.
            mainView.rdoExec.requestFocus();
            return false;

        } else if (//
        !mainView.chkPrint.isSelected() // 伝票印刷
            && !mainView.chkPrintExcel.isSelected() // Excel伝票印刷
            && !mainView.chkJournal.isSelected()) // 仕訳データ作成時
        {
            // 未選択
            showMessage(mainView, "I00096", "C02829");
            // Focus moves to the first output option.
            mainView.chkPrint.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 発行月に減価償却計算が対象となるかチェックする。
     * 
     * @return true:対象
     * @throws Exception
     */
    protected boolean isDeprIssueEnableMonth() throws Exception {

        // The fiscal month of the slip date is compared with the setting: 0 never passes, 1 passes
        // only month 12, 2 passes months 6 and 12, and 3 passes months 3, 6, 9 and 12. Any other
        // value always passes; for example, setting 2 with fiscal month 9 returns false.
        FiscalPeriod fp = getCompany().getFiscalPeriod();

        int tukido = fp.getFiscalMonth(mainView.dtDenDate.getValue());

        if (faControll.getDEPRJOURNAL() == 0) {

            return false;

        } else if (1 == faControll.getDEPRJOURNAL() && tukido != 12) {

            return false;

        } else if (2 == faControll.getDEPRJOURNAL() && tukido != 6 && tukido != 12) {

            return false;

        } else if (3 == faControll.getDEPRJOURNAL() && tukido != 3 && tukido != 6 && tukido != 9 && tukido != 12) {

            return false;
        }

        return true;
    }

    /**
     * 発行月に圧縮経理限度損金仕訳作成が対象となるかチェックする。
     * 
     * @return true:対象
     * @throws Exception
     */
    protected boolean isAssyukuIssueEnableMonth() throws Exception {

        // Applies the same month rules as the depreciation check, driven by the compression
        // journal setting.
        FiscalPeriod fp = getCompany().getFiscalPeriod();

        int tukido = fp.getFiscalMonth(mainView.dtDenDate.getValue());

        if (faControll.getASSYUKUJOURNAL() == 0) {
            // 発行しない場合
            return false;

        } else if (1 == faControll.getASSYUKUJOURNAL() && tukido != 12) {
            // 年次で期末でない場合
            return false;

        } else if (2 == faControll.getASSYUKUJOURNAL() && tukido != 6 && tukido != 12) {
            // 半期で期末でない場合
            return false;

        } else if (3 == faControll.getASSYUKUJOURNAL() && tukido != 3 && tukido != 6 && tukido != 9 && tukido != 12) {
            // 四半期で期末でない場合
            return false;
        }

        return true;
    }

    /**
     * 対象となる明細データを取得する。
     * 
     * @return 対象データ
     * @throws Exception
     */
    protected List<FaTradeDtl> getTrade() throws Exception {

        // 検索結果
        List<FaTradeDtl> trade = null;

        // 検索基準日
        Date date = DateUtil.getLastDate(mainView.dtDenDate.getValue());

        // Every branch searches with the last day of the slip date's month as the reference date.
        if (mainView.rdoDepreciation.isSelected()) {

            // 減価償却
            trade = (List<FaTradeDtl>) request(TradeManager.class,
                                               "getDepreciationTrade",
                                               getCompanyCode(),
                                               date);

        } else if (mainView.rdoAssyuku.isSelected()) {

            // 圧縮限度額損金経理
            trade = (List<FaTradeDtl>) request(TradeManager.class, "getAssyukuTrade", getCompanyCode(), date);

        } else if (mainView.rdoInterest.isSelected()) {

            // 利息法償却
            trade = (List<FaTradeDtl>) request(TradeManager.class, "getInterestTrade", getCompanyCode(), date);

        } else if (mainView.rdoJokyo.isSelected()) {

            // 増加減少価額
            trade = (List<FaTradeDtl>) request(TradeManager.class, "getJokyoTrade", getCompanyCode(), date);

        } else {
            // 検索モデルの作成
            FaTradeSearchConditon condition = new FaTradeSearchConditon();
            // Reached for the movement option, and also when no radio button is selected; the
            // search is built from the check boxes.
            condition.setKaiCode(getCompanyCode());

            FiscalPeriod fp = getCompany().getFiscalPeriod();

            // The fiscal year and month of the reference date are passed as BigDecimal built from
            // their decimal strings.
            condition.setNendo(new BigDecimal(Integer.toString(fp.getFiscalYear(date))));
            condition.setTukidoSBefore(new BigDecimal(Integer.toString(fp.getFiscalMonth(date))));
            // Limits the search to books that issue slips and to trades with no slip yet,
            // excluding simulation and unused books.
            condition.setOnlySlipIssueBook(true);
            condition.setOnlyNotIssuedSlip(true);
            condition.setIncludeSimulation(false);
            condition.setIncludeNotUseBook(false);

            if (mainView.chkAcq.isSelected()) {
                // 取得
                condition.addTransactKbn(1);
            }

            if (mainView.chkRemove.isSelected()) {
                // 除却
                condition.addTransactKbn(5);
            }

            if (mainView.chkSell.isSelected()) {
                // 売却
                condition.addTransactKbn(4);
            }

            // The transfer box adds two transaction kinds, 2 and 3; the increase/decrease box
            // below likewise adds 13 and 14.
            if (mainView.chkMove.isSelected()) {
                // 振替
                condition.addTransactKbn(2);
                condition.addTransactKbn(3);
            }

            if (mainView.chkImpairment.isSelected()) {
                // 減損
                condition.addTransactKbn(6);
            }

            if (mainView.chkJokyo.isSelected()) {
                // 増加・減少
                condition.addTransactKbn(13);
                condition.addTransactKbn(14);
            }

            if (mainView.chkPackageSell.isSelected()) {
                // 一括売却
                condition.addTransactKbn(17);
            }

            // 検索条件を元にDB検索
            trade = (List<FaTradeDtl>) request(TradeManager.class, "getTrade", condition);
        }

        // btnExecute_Click treats a null and an empty result the same way.
        return trade;
    }
}
