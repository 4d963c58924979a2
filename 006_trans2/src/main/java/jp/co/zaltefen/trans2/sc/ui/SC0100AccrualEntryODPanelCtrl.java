/*
 * Drives the OD accrual screen: it builds the panel, wires its four buttons, and turns user
 * actions into requests to AccrualOdManager through the inherited request method. A search fills
 * the table and sets the slip date; preview, settle and cancel each validate the ticked rows,
 * confirm with the user, then send one SC_ACCRUAL_OD that wraps the ticked row beans together with
 * the two slip types and the description. Settle and cancel re-run the search so the table shows
 * the new slip numbers, and setButtonEnabled ties the three action buttons to whether the table
 * has rows. The slip types SC6 and SC7 are loaded once in start and reused for every request.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;
import jp.co.zaltefen.trans2.sc.model.accrualod.AccrualOdCondition;
import jp.co.zaltefen.trans2.sc.model.accrualod.AccrualOdManager;
import jp.co.zaltefen.trans2.sc.model.accrualod.SC_ACCRUAL_OD;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControl;
import jp.co.zaltefen.trans2.sc.ui.SC0100AccrualEntryODPanel.ACCRUAL_OD;

/**
 * 未計上管理画面(OD)
 */
public class SC0100AccrualEntryODPanelCtrl extends TController {

    /** 画面 */
    protected SC0100AccrualEntryODPanel mainView = null;

    /** 未計上伝票 **/
    protected SlipType slipTypeN = null;

    /** 評価当日伝票 */
    protected SlipType slipTypeR = null;

    /** SCコントロール */
    protected SCControl scCtrl = null;

    /**
     * 画面を返す
     */
    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 開始処理
     */
    @Override
    public void start() {

        // Order matters: the view must exist before setButtonEnabled touches it, and if either
        // slip-type lookup throws, errorHandler runs and the panel is never shown.
        try {

            // 画面作成
            createMainView();

            // The table is still empty here, so only search ends up enabled.
            setButtonEnabled();

            // SC6 is stored as slipTypeN, whose name also titles the preview PDF, and SC7 as
            // slipTypeR; both travel with every preview, settle and cancel request.
            slipTypeN = getSlipType("SC6");
            slipTypeR = getSlipType("SC7");

            // 画面内容初期化
            initMainView();

            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 画面作成
     */
    protected void createMainView() {
        mainView = new SC0100AccrualEntryODPanel();

        // イベント追加
        addViewEvent();
    }

    /**
     * メイン画面のイベント登録を行う
     */
    protected void addViewEvent() {

        // 検索ボタン押下
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The wait cursor is restored once the handler returns; each handler catches
                // TException itself and reports it through errorHandler.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 検索ボタン押下
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 確認ボタン押下
        mainView.btnPrev.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 確認ボタン押下
                btnPrev_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 計上ボタン押下
        mainView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 計上ボタン押下
                btnSettle_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 取消ボタン押下
        mainView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 取消ボタン押下
                btnDelete_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 検索ボタン押下
     */
    protected void btnSearch_Click() {

        try {

            // Validation runs before anything is cleared, so a rejected search leaves the previous
            // rows and slip date in place.
            if (!checkSearch()) {
                // 検索必須チェック
                return;
            }

            // 明細エリアを一度空に
            mainView.ss.removeRow();

            // リクエスト通信
            AccrualOdCondition condition = getSearchCondition();

            // 表示項目エリア
            mainView.ctrlSlipDate.setValue(null);

            // The manager's search receives the condition built from the current inputs and
            // returns SC_ACCRUAL_OD rows, or null or an empty list when nothing matches.
            @SuppressWarnings("unchecked")
            List<SC_ACCRUAL_OD> list = (List<SC_ACCRUAL_OD>) request(getModelClass(), "search", new Object[] { condition });

            // On no hits the table and slip date have already been cleared, and the finally block
            // then disables preview, settle and cancel.
            if (list == null || list.isEmpty()) {
                showMessage(mainView, "I00022");
                return;
            }

            // スプレッドに反映
            for (SC_ACCRUAL_OD acr : list) {
                List<Object> rowVector = getRow(acr);
                mainView.ss.addRow(rowVector);
            }

            // 先頭明細の日付を伝票日付に表示
            mainView.ctrlSlipDate.setValue(list.get(0).getTgtDate());

            // 先頭行選択
            mainView.ss.setRowSelection(0);

        } catch (TException e) {
            errorHandler(e);
        } finally {
            // Runs on every exit path, including validation failure and the empty result, so
            // button state always follows the row count.
            setButtonEnabled();
        }

    }

    /**
     * 確認ボタン押下
     */
    protected void btnPrev_Click() {

        try {

            if (!checkSettle()) {
                // 入力チェック
                return;
            }
            if (!showConfirmMessage(mainView, "Q00004")) {
                return;
            }

            SC_ACCRUAL_OD acr = getSelectedDetail();

            // Same checks and confirmation as settling, but the prev request only returns the
            // report; the table is not searched again afterwards.
            byte[] slipReport = (byte[]) request(getModelClass(), "prev", new Object[] { acr });

            if (slipReport == null || slipReport.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();

            // The file name is the word looked up for the SC6 slip type's name plus .pdf.
            printer.preview(slipReport, getWord(slipTypeN.getName()) + ".pdf");

            showMessage(mainView, "I00013");

            // Clearing the description means another preview or settle needs it typed again,
            // because checkSettle rejects an empty description.
            mainView.ctrlDesc.clear();

        } catch (TException e) {
            errorHandler(e);
        }

    }

    /**
     * 計上ボタン押下
     */
    protected void btnSettle_Click() {

        try {
            if (!checkSettle()) {
                // 入力チェック
                return;
            }
            if (!showConfirmMessage(mainView, "Q00004")) {
                return;
            }

            // The entry request gets all ticked rows in one carrier; a null or empty report is
            // treated as failure and the table is left as it was.
            SC_ACCRUAL_OD acr = getSelectedDetail();

            // リクエスト通信

            // 正常終了は伝票書類を返す
            byte[] slipReport = (byte[]) request(getModelClass(), "entry", new Object[] { acr });

            // 伝票書類無しなら失敗とみなす
            if (slipReport == null || slipReport.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }


            TPrinter printer = new TPrinter();

            printer.preview(slipReport, getWord(slipTypeN.getName()) + ".pdf");

            // 処理終了メッセージ
            showMessage(mainView, "I00013");

            // 摘要クリア
            mainView.ctrlDesc.clear();

            // Re-running the search with the unchanged conditions reloads the rows so the new slip
            // numbers appear in the SLP column, which then blocks settling the same rows again.
            btnSearch_Click();

            setButtonEnabled();

        } catch (TException e) {
            errorHandler(e);
        }

    }

    /**
     * 取消ボタン押下
     */
    protected void btnDelete_Click() {

        try {
            if (!checkDelete()) {
                // 取消時データチェック
                return;
            }

            if (!showConfirmMessage(mainView, "Q00007")) {
                return;
            }


            SC_ACCRUAL_OD acr = getSelectedDetail();

            // A true answer from the server-side check stops the cancel with message I00456 before
            // anything is deleted.
            boolean chkbln = (Boolean) request(getModelClass(), "check", new Object[] { acr });

            if (chkbln) {
                showMessage(mainView, "I00456");
                return;
            }

            // The delete result is ignored; success is reported and the search re-run so the
            // cleared slip numbers show.
            request(getModelClass(), "delete", new Object[] { acr });

            showMessage(mainView, "I00013");

            btnSearch_Click();

            setButtonEnabled();

        } catch (TException e) {
            errorHandler(e);
        }
    }

    /**
     * 検索条件を取得する
     *
     * @return 検索条件
     */
    protected AccrualOdCondition getSearchCondition() {

        AccrualOdCondition condition = new AccrualOdCondition();
        // The month control's value is passed through DateUtil.getLastDate before being sent as
        // the target.
        condition.setTargetYM(DateUtil.getLastDate(mainView.ctrlTargetYM.getValue()));
        condition.setVesselCode(mainView.ctrlVessel.getCode());
        condition.setSupplierCode(mainView.ctrlSupplier.getCode());
        // Both flags are sent as they stand; checkSearch guarantees at least one is true, and both
        // may be.
        condition.setNotCreated(mainView.rdoNotCreated.isSelected());
        condition.setCreated(mainView.rdoCreated.isSelected());

        return condition;
    }

    /**
     * スプレッドに登録するList作成
     *
     * @param dtl 詳細
     * @return 表示データ
     */
    protected List<Object> getRow(SC_ACCRUAL_OD dtl) {
        // Cells are added in the ACCRUAL_OD column order; the bean comes first and the tick box
        // starts unticked.
        List<Object> list = new ArrayList<Object>(ACCRUAL_OD.values().length);

        list.add(dtl);
        list.add(false);
        list.add(dtl.getVslName());
        list.add(dtl.getSupName());
        list.add(dtl.getOdrNo());
        list.add(dtl.getRefNo());
        list.add(dtl.getSeq());
        list.add(dtl.getGrpName());
        list.add(dtl.getItmName());
        list.add(DateUtil.toYMDString(dtl.getSupDate()));
        list.add(dtl.getCur());
        // The accrual amount is formatted with the row's own getDecKeta value, so each row can
        // show its own decimal places.
        list.add(NumberFormatUtil.formatNumber(dtl.getAcrAmt(), dtl.getDecKeta()));
        list.add(dtl.getSlpNo());

        return list;
    }

    /**
     * スプレッドで選択されているDetail取得
     *
     * @return 抽出Detail
     */
    protected SC_ACCRUAL_OD getSelectedDetail() {

        // A fresh SC_ACCRUAL_OD acts only as a carrier: its accrual list holds the ticked row
        // beans in table order, and the slip types and description are set once on the carrier,
        // not on each row.
        SC_ACCRUAL_OD acr = new SC_ACCRUAL_OD();
        List<SC_ACCRUAL_OD> acrList = new ArrayList<SC_ACCRUAL_OD>();

        // 選択された明細行のみ抜き取る
        for (int i = 0; i < mainView.ss.getRowCount(); i++) {
            if ((Boolean) mainView.ss.getRowValueAt(i, ACCRUAL_OD.CHK)) {
                acrList.add((SC_ACCRUAL_OD) mainView.ss.getRowValueAt(i, ACCRUAL_OD.bean));
            }
        }

        // 選択された明細行に伝票情報を載せる
        acr.setSlipTypeN(slipTypeN);
        acr.setSlipTypeR(slipTypeR);
        acr.setDescCode(mainView.ctrlDesc.getCode());
        acr.setDescName(mainView.ctrlDesc.getNames());
        acr.setAccrualList(acrList); // スプレッドで選択された明細

        return acr;
    }

    /**
     * ボタンの活性制御
     */
    protected void setButtonEnabled() {
        // Search is always enabled; the other three follow the row count, so for example zero rows
        // after a search with no hits disables all three.
        mainView.btnSearch.setEnabled(true);
        if (mainView.ss.getRowCount() > 0) {
            mainView.btnPrev.setEnabled(true);
            mainView.btnSettle.setEnabled(true);
            mainView.btnDelete.setEnabled(true);
        } else {
            mainView.btnPrev.setEnabled(false);
            mainView.btnSettle.setEnabled(false);
            mainView.btnDelete.setEnabled(false);
        }
    }

    /**
     * 画面内容初期化
     */
    protected void initMainView() {

        mainView.ctrlTargetYM.clear();
        mainView.ss.removeRow();
    }

    /**
     * チェック
     *
     * @return true:OK
     */
    protected boolean checkSearch() {
        // Checks run in order and stop at the first failure, focusing the offending control:
        // target month present, target month within a settlement period, then at least one status
        // box ticked.
        if (Util.isNullOrEmpty(mainView.ctrlTargetYM.getValue())) {
            showMessage("I00037", mainView.ctrlTargetYM.getLangMessageID());
            mainView.ctrlTargetYM.requestFocus();
            return false;
        }
        if (!mainView.ctrlTargetYM.isSettlementDate()) {
            // 入力された日付は決算期に存在しません。
            showMessage("I00337");
            mainView.ctrlTargetYM.requestFocus();
            return false;
        }
        if (!mainView.rdoNotCreated.isSelected() && !mainView.rdoCreated.isSelected()) {
            // 必須入力
            showMessage(mainView, "I00041", "CSC011");
            // フォーカス
            mainView.rdoNotCreated.requestFocus();
            return false;
        }
        return true;

    }

    /**
     * 計上時チェック
     *
     * @return true:OK
     */
    protected boolean checkSettle() {
        // j counts ticked rows. Each ticked row is rejected if it already has a slip number or
        // lacks the account or sub-account name; the loop returns at the first such row, so only
        // one message is shown.
        int j = 0;

        for (int i = 0; i < mainView.ss.getRowCount(); i++) {
            if (mainView.ss.getRowValueAt(i, ACCRUAL_OD.CHK).equals(true)) {
                j++;
                if (!Util.isNullOrEmpty(mainView.ss.getRowValueAt(i, ACCRUAL_OD.SLP))) {
                    // 既に評価当日伝票番号が採番されています。
                    showMessage("I00604");
                    return false;
                }
                if (Util.isNullOrEmpty(mainView.ss.getRowValueAt(i, ACCRUAL_OD.GRP))) {
                    // 勘定科目未設定
                    showMessage("I00568");
                    return false;
                }
                if (Util.isNullOrEmpty(mainView.ss.getRowValueAt(i, ACCRUAL_OD.ITM))) {
                    // 補助科目未設定
                    showMessage("I00568");
                    return false;
                }
            }
        }
        // Row checks come first, so with nothing ticked the loop passes and this count check
        // reports I00043.
        if (j == 0) {
            // 処理対象のデータが選択されていません。
            showMessage("I00043");
            return false;
        }
        // The slip date only comes from a search, so an empty value means no search result; focus
        // goes to the target month, where a new search starts.
        if (Util.isNullOrEmpty(mainView.ctrlSlipDate.getValue())) {
            showMessage("I00037", "C00599");
            mainView.ctrlTargetYM.requestFocus();
            return false;
        }
        if (mainView.ctrlSlipDate.isClosed()) {
            // 入力された日付の計上期はクローズされています。
            showMessage("I00131");
            // 対象のテキストにフォーカス制御
            mainView.ctrlSlipDate.requestFocus();
            return false;
        }
        // Only the description's name text is checked, not its code, and focus goes to the name
        // field.
        if (Util.isNullOrEmpty(mainView.ctrlDesc.getNames())) {
            // 摘要未入力
            showMessage("W00101");
            // 対象空のテキストにフォーカス制御
            mainView.ctrlDesc.name.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 取消時チェック
     *
     * @return true:OK
     */
    protected boolean checkDelete() {
        // First pass: every ticked row must already carry a slip number; the numbers are collected
        // for the second pass.
        int j = 0;
        List<String> slipNoList = new ArrayList<String>();

        for (int i = 0; i < mainView.ss.getRowCount(); i++) {
            if (mainView.ss.getRowValueAt(i, ACCRUAL_OD.CHK).equals(true)) {
                j++;
                slipNoList.add((String) mainView.ss.getRowValueAt(i, ACCRUAL_OD.SLP));
                if (Util.isNullOrEmpty(mainView.ss.getRowValueAt(i, ACCRUAL_OD.SLP))) {
                    // まだ評価当日計上が行われていません。
                    showMessage("I00605");
                    return false;
                }
            }
        }

        // 未選択行が選択行と同じ伝票番号を持つ場合は取消不可
        for (int i = 0; i < mainView.ss.getRowCount(); i++) {
            // Second pass: a slip is cancelled as a whole, so if any unticked row shares a
            // collected number the cancel is refused. For example, rows A and B both on slip X
            // with only A ticked gives I00606; ticking both passes.
            if (mainView.ss.getRowValueAt(i, ACCRUAL_OD.CHK).equals(false)) {
                for (String list : slipNoList) {
                    // avoidNull guards the unticked row's value; the collected numbers are all
                    // non-empty by now, so unticked rows without a slip never match.
                    if (list.equals(Util.avoidNull(mainView.ss.getRowValueAt(i, ACCRUAL_OD.SLP)))) {
                        // 一部データの評価当日伝票が重複しているため削除できません。
                        showMessage("I00606");
                        return false;

                    }
                }
            }
        }

        // With no ticked rows both loops find nothing, so this count check is what reports I00043.
        if (j == 0) {
            // 処理対象のデータが選択されていません。
            showMessage("I00043");
            return false;
        }

        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Class getModelClass() {
        return AccrualOdManager.class;
    }

    /**
     * 伝票区分情報取得
     *
     * @param typeCode 伝票区分コード
     * @return 伝票区分情報
     * @throws TException
     */
    protected SlipType getSlipType(String typeCode) throws TException {

        // The lookup is scoped to the current company and asks for exactly one code; an empty
        // answer becomes TException I00128 carrying that code, which start hands to errorHandler.
        SlipTypeSearchCondition condition = new SlipTypeSearchCondition();
        condition.setCompanyCode(getCompanyCode());
        condition.setCode(new String[] { typeCode });

        // 検索
        @SuppressWarnings("unchecked")
        List<SlipType> typeList = (List<SlipType>) request(SlipTypeManager.class, "get", new Object[] { condition });
        if (typeList.isEmpty()) {
            // 伝票区分未登録
            throw new TException("I00128", new Object[] { typeCode });
        }

        // Only the first match is used.
        return typeList.get(0);
    }
}
