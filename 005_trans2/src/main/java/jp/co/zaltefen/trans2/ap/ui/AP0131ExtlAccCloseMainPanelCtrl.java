/*
 * Drives the external posting update screen. start creates the panel, loads a first list of
 * AcceptData from the ExPaymentLogic service by company code and payment division, and then wires
 * the search and execute buttons. Search builds a PaymentParam from the panel's filters and
 * refills the table. Execute gathers the checked rows, requires one shared payment date outside
 * the closed period, asks for confirmation, sends the rows to doAcceptance and reloads the list.
 * The execute button is enabled only while the table holds rows, and kaiCode is set once at start
 * and reused by every later search.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.entity.AcceptData;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.PaymentParam;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * AP0131(外部計上更新)コントローラークラス
 */
public class AP0131ExtlAccCloseMainPanelCtrl extends TController implements TExclusive {

    /** パネル */
    protected AP0131ExtlAccCloseMainPanel panel;

    /** プログラムID */
    protected static final String PROGRAM_ID = "AP0131";

    /** 支払区分 通常払 */
    protected static final String SIHATEMP_KBN = "00";

    /** 支払区分 一回払 */
    protected static final String SIHAONT_KBN = "10";

    /** 会社コード */
    protected String kaiCode;

    /** 支払区分 */
    protected String sihaKbn;

    /**
     * 起動します
     */
    public void start() {
        // Order matters: the panel must exist before initializePanel reads its division combo and
        // fills its table, and addEvent needs its buttons.
        try {
            // パネルを初期化
            panel = new AP0131ExtlAccCloseMainPanel(this);

            // 初期表示
            initializePanel();

            // イベントを追加
            addEvent();
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * パネルの初期化
     */
    protected void initializePanel() {
        // kaiCode is stored in the field and reused by every later search. The division comes from
        // the combo's selected caption: the C00555 word gives 00, the C00380 word gives 10, and
        // anything else leaves it null so no division is set.
        try {
            // 会社コード
            kaiCode = getLoginUserCompanyCode();

            // 支払区分
            if (getWord("C00555").equals(panel.ctrlPaymentDivision.getComboBox().getSelectedItem())) {
                // 通常払
                sihaKbn = SIHATEMP_KBN;
            } else if (getWord("C00380").equals(panel.ctrlPaymentDivision.getComboBox().getSelectedItem())) {
                // 当日払
                sihaKbn = SIHAONT_KBN;
            } else {
                // 全て
                sihaKbn = null;
            }

            // 画面の初期配置情報の作成
            PaymentParam param = new PaymentParam();

            // 会社コード
            param.setKaiCode(kaiCode);

            // 支払区分
            param.setSihaKbn(sihaKbn);

            // 画面の初期配置情報取り出し
            List<AcceptData> list = getInitInfo(param);

            // 一覧に配置
            setList(list);
        } catch (Exception e) {
            // Any failure during the first load is reported with message E00009 instead of
            // stopping start.
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * イベント追加
     */
    public void addEvent() {
        // 検索ボタンを押下した場合
        panel.btnSearch.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // searchList catches TException itself, so a failed search still reaches the
                // cursor reset below.
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 検索押下後の動作
                searchAcceptList();
                panel.setCursor(Cursor.getDefaultCursor());
            }
        });

        // 実行ボタンを押下した場合
        panel.btnExecution.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // makingExecution catches TException, so a failing service call still reaches the
                // cursor reset below.
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 実行押下後の動作
                makingExecution();
                panel.setCursor(Cursor.getDefaultCursor());
            }
        });
    }

    /**
     * List有無でコンポーネントをロックします
     * 
     * @param isLocked
     */
    protected void lockPanel(boolean isLocked) {
        // Despite the parameter name, true enables the execute button and false disables it;
        // callers pass true only when the list has rows.
        panel.btnExecution.setEnabled(isLocked);
    }

    /**
     * 実行押下動作
     */
    protected void makingExecution() {
        try {
            // Returns at once when the button is disabled, which is the case while the table is
            // empty.
            if (!panel.btnExecution.isEnabled()) {
                return;
            }

            Date sihaOldDate = null;
            Date sihaDate = null;
            // flag records that a first checked row has been seen, so its date becomes the
            // reference that every later checked row must equal.
            boolean flag = false;
            List<AcceptData> paraList = new ArrayList<AcceptData>();

            // Example: checked rows dated D, D, E stop at the third with I00059 and nothing runs;
            // rows dated D, D pass and paraList holds both, in table order.
            for (int i = 0; i < panel.ssDataList.getRowCount(); i++) {

                if (isChecked(i)) {
                    // Reads back the AcceptData that getRowData stored in the entity column.
                    AcceptData exPay = (AcceptData) panel.ssDataList.getRowValueAt(i,
                                                                                   AP0131ExtlAccCloseMainPanel.SC_ExtlAccClose.entity);

                    sihaDate = exPay.getZAN_SIHA_DATE();

                    // A checked row with no remaining payment date stops the whole run with
                    // I00043.
                    if (Util.isNullOrEmpty(sihaDate)) {
                        // 支払日付が無い場合はメッセージ
                        super.showMessage(panel, "I00043");
                        return;
                    }

                    if (!flag) {
                        sihaOldDate = sihaDate;
                        flag = true;
                    } else if (!sihaOldDate.equals(sihaDate)) {
                        // チェックされた仕訳中に日付が異なる場合は警告メッセージ
                        super.showMessage(panel, "I00059");
                        return;
                    }

                    paraList.add(exPay);
                }
            }

            // sihaDate can still be null here only when no row was checked, so the same message
            // also covers an empty selection.
            if (Util.isNullOrEmpty(sihaDate)) {
                super.showMessage(panel, "I00043");
                return;
            }

            // 支払日付締めチェック
            if (isClosed(sihaDate)) {
                // A date inside the closed period is rejected with I00320, with the word ID C01098
                // as its argument.
                showMessage(panel, "I00320", new Object[] { "C01098" });
                return;
            }

            // 実行確認
            if (!showConfirmMessage(panel, "Q00011")) {
                // Nothing is sent if the user declines the Q00011 confirmation.
                return;
            }

            // 実行
            execute(sihaDate, paraList);

            // 実行完了 メッセージ
            super.showMessage(panel, "I00013");

            // 再度リスト表示
            List<AcceptData> list = searchList();

            // リストセット
            setList(list);
        } catch (TException e) {
            // A TException from the service lands here, skipping the completion message and the
            // reload.
            errorHandler(e);
        }
    }

    /**
     * 支払日付が既に締められているかどうか
     * 
     * @param slipDate 支払日付
     * @return true:締め,false:締め無し
     */
    protected boolean isClosed(Date slipDate) {
        // The reference is the last date of the closed fiscal period for the current company.
        Date closedDate = getCompany().getFiscalPeriod().getLastDateOfClosedPeriod();

        // (1)伝票日付が締め期日以前であれば、true
        if (closedDate.compareTo(slipDate) > 0) {
            // A closed date later than the slip date means the slip falls inside the closed range.
            return true;
        }

        // (2)伝票日付と締め期日が同じ場合で、かつ、決算段階が0以上であれば、true
        if (closedDate.compareTo(slipDate) == 0 &&
                getCompany().getFiscalPeriod().getSettlementStage() >= 0) {
            // On the closed date itself, the day counts as closed when the settlement stage is 0
            // or more. Example: equal dates with stage 0 return true, while with stage -1 they
            // fall through and return false.
            return true;
        }
        return false;
    }

    /**
     * リストを取得します
     * 
     * @return リスト
     */
    protected List<AcceptData> searchList() {
        try {
            // 支払区分
            if (getWord("C00555").equals(panel.ctrlPaymentDivision.getComboBox().getSelectedItem())) {
                // 通常払
                sihaKbn = SIHATEMP_KBN;
            } else if (getWord("C00380").equals(panel.ctrlPaymentDivision.getComboBox().getSelectedItem())) {
                // 当日払
                sihaKbn = SIHAONT_KBN;
            } else {
                // 全て
                sihaKbn = null;
            }

            // The value actually sent comes from the combo's PaymentDateType, replacing the
            // caption-based result computed just above.
            sihaKbn = panel.ctrlPaymentDivision.getPaymentDateType().value;

            // 検索条件
            PaymentParam param = new PaymentParam();

            // 会社コード
            param.setKaiCode(kaiCode);

            // 支払日付
            param.setSihaDate(DateUtil.toYMDString(panel.dtPaymentDate.getValue()));

            // 支払方法
            param.setHohCode(Util.avoidNull(panel.ctrlPaymentMethod.getCode()));

            // 口座
            param.setCbkCode(Util.avoidNull(panel.ctrlBankAccount.getCode()));

            // 支払区分
            param.setSihaKbn(sihaKbn);

            // The filter carries kaiCode from initializePanel, the chosen date as a YMD string,
            // method and account codes with null turned into empty strings by avoidNull, and the
            // division value.
            List<AcceptData> list = (List<AcceptData>) request(ExPaymentLogic.class, "getAcceptData", param);
            return list;
        } catch (TException e) {
            errorHandler(panel, e, "E00009");
        }
        // Null is returned after an error has been shown; setDataList and setList both treat null
        // like an empty result.
        return null;
    }

    /**
     * 検索押下後の動作
     */
    protected void searchAcceptList() {

        List<AcceptData> list = searchList();

        // setDataList differs from setList only in also showing I00051 when nothing was found.
        setDataList(list);
    }

    /**
     * リストをセットします
     * 
     * @param list リスト
     */
    void setDataList(List<AcceptData> list) {

        // Null and empty lists both disable the execute button and show the no-data message.
        if (list == null || list.size() == 0) {
            super.showMessage(panel, "I00051");

            // コンポーネントをロック
            lockPanel(false);
        } else {
            // コンポーネントをロック解除
            lockPanel(true);
        }

        panel.ssDataList.removeRow();

        // A null list adds no rows; an empty one simply skips the loop.
        if (list == null) {
            return;
        }

        for (AcceptData bean : list) {

            panel.ssDataList.addRow(getRowData(bean));
        }
    }

    /**
     * リストをセットします。
     * 
     * @param list
     */
    protected void setList(List<AcceptData> list) {

        // Same as setDataList but without a message on an empty result; used for the first load
        // and for the reload after execution.
        if (list == null || list.size() == 0) {
            // コンポーネントをロック
            lockPanel(false);
        } else {
            // コンポーネントをロック解除
            lockPanel(true);
        }

        panel.ssDataList.removeRow();

        if (list == null) {
            return;
        }

        for (AcceptData bean : list) {

            panel.ssDataList.addRow(getRowData(bean));
        }
    }

    /**
     * リストの行Dataを取得します<br />
     * 
     * @param bean データ
     * @return rowData
     */
    public List<Object> getRowData(AcceptData bean) {

        // Values must follow the column order from initSpreadSheet. The checkbox starts unchecked,
        // the deposit cell joins the translated deposit kind name and the account number with a
        // space, and the AcceptData itself goes last so makingExecution can read it back.
        List<Object> list = new ArrayList<Object>();

        list.add(false); // チェック

        // 支払日付
        list.add(DateUtil.toYMDString(bean.getZAN_SIHA_DATE()));

        // 支払方法
        list.add(Util.avoidNull(bean.getHOH_HOH_NAME()));

        // 口座
        list.add(Util.avoidNull(bean.getBNK_NAME()));

        // 預金
        list.add(getWord(DepositKind.getDepositKindName(bean.getCBK_YKN_KBN())) + " " +
                 Util.avoidNull(bean.getCBK_YKN_NO()));

        // 支払区分
        list.add(getWord(PaymentDateType.getPaymentDateTypeName(bean.getZAN_SIHA_KBN())));

        // 件数
        list.add(Util.avoidNull(NumberFormatUtil.formatNumber(bean.getZAN_COUNT())));

        list.add(bean);

        return list;
    }

    /**
     * @param row
     * @return true：チェックされた場合
     */
    public boolean isChecked(int row) {

        // Expects the checkbox cell to hold a Boolean, which getRowData seeds with false.
        boolean isCheck = (Boolean) panel.ssDataList.getRowValueAt(row,
                                                                    AP0131ExtlAccCloseMainPanel.SC_ExtlAccClose.chkBox);

        return isCheck;
    }

    /**
     * 画面の初期配置情報取り出します。
     * 
     * @param param 検索条件
     * @return List<AcceptData> 計上データ
     * @throws TException
     */
    protected List<AcceptData> getInitInfo(PaymentParam param) throws TException {

        // Makes the same service call as searchList, but only company code and division are set,
        // and a TException is passed up to initializePanel.
        List<AcceptData> list = (List<AcceptData>) request(ExPaymentLogic.class, "getAcceptData", param);

        return list;
    }

    /**
     * ＜概要＞ 計上実行
     * 
     * @param sihaDate 支払日付
     * @param exPayList 計上データ
     * @throws TException
     */
    protected void execute(Date sihaDate, List<AcceptData> exPayList) throws TException {
        // 計上処理実行
        request(ExPaymentLogic.class,
                "doAcceptance",
                getCompanyCode(),
                sihaDate,
                getCompany().getAccountConfig().getKeyCurrency().getCode(),
                getUserCode(),
                getUser().getDepartment().getCode(),
                exPayList);
    }

    public TExclusiveControlMethod getExclusiveControlMethod() {
        // Exclusive control is scoped to this company code, user code and program code.
        return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
    }
}
