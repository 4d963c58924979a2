/*
 * Drives the negative balance conversion screen: the user keeps a table of conversion rules that
 * pair a source item with a target item, and picks a slip date. A search sends the date and the
 * checked rules to NegativeBalanceSlipManager's getDetails. merge then folds adjacent details with
 * the same key into one row, summing only selected lines, and transfer attaches the matching
 * rule's items. A detail dialog lists one row's source lines, lets the user uncheck them and
 * writes the re-merged row back. Preview and conversion send the checked non-zero rows with
 * currentCondition, which only a search sets, and show the returned bytes as a PDF.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.model.ui.TDetailItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.model.ui.TItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TSubItemReference;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.negative.NegativeBalanceDetail;
import jp.co.zaltefen.trans2.gl.model.negative.NegativeBalanceSlipCondition;
import jp.co.zaltefen.trans2.gl.model.negative.NegativeBalanceSlipManager;
import jp.co.zaltefen.trans2.gl.model.negative.NegativeConvertRule;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 貸方/借方マイナス残高転換パネル
 */
public class GL6060NegativeBalancePanelCtrl extends TController implements TExclusive {

    /** 条件 */
    protected NegativeBalanceSlipCondition currentCondition;

    /** メインパネル */
    protected GL6060NegativeBalancePanel mainView;

    /** 転換条件ダイアログ */
    protected GL6060NegativeBalanceConvertDialog convertView;

    /** 明細ダイアログ */
    protected GL6060NegativeBalanceDetailDialog editView;

    /** 会計条件 */
    protected AccountConfig ac = getCompany().getAccountConfig();

    /** KeyDigit */
    protected int keyDigit = ac.getKeyCurrency().getDecimalPoint();

    /** 編集対象詳細情報 */
    protected NegativeBalanceDetail editDetail = null;

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#start()
     */
    public void start() {

        // Builds the panel, wires its buttons, then resets it, all before the panel is shown; any
        // exception during setup goes to errorHandler instead of propagating.
        try {
            createMainView();
            addMainViewEvent();
            initMainView();

            mainView.setVisible(true);

        } catch (Exception e) {

            errorHandler(e);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    public TPanelBusiness getPanel() {
        // Returns null until start has called createMainView.
        return mainView;
    }

    /**
     * メインパネル生成
     */
    protected void createMainView() {
        // A new panel is built on each call; addMainViewEvent and initMainView read mainView, so
        // they must run after this.
        mainView = new GL6060NegativeBalancePanel();
    }

    /**
     * メインバーのイベント追加
     */
    protected void addMainViewEvent() {

        // リスト作成ボタン
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // btnSearch_Click catches Exception itself, so the wait cursor set here is reset
                // once it returns; preview and convert follow the same pattern.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnSearch_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // プレビューボタン
        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnPreview_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 転換ボタン
        mainView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnSettle_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 追加ボタン
        mainView.btnAdd.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnAdd_Click();
            }
        });

        // 修正ボタン
        mainView.btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnModify_Click();
            }
        });

        // 削除ボタン
        mainView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDelete_Click();
            }
        });

        // 明細ボタン
        mainView.btnEditDetail.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnEditDetail_Click();
            }
        });

    }

    /**
     * メインパネルの制御
     */
    protected void initMainView() {

        // 転票日付
        mainView.ctrlSlipDate.clear();

        // ボタン制御
        clearView();

    }

    /**
     * リスト作成ボタンクリック
     */
    public void btnSearch_Click() {

        try {
            // Stops without touching either table when the slip date is blank or no rule is
            // checked.
            if (!checkSearch()) {
                return;
            }

            // 画面クリア
            mainView.tblBalanceList.removeRow();

            // 条件セット
            NegativeBalanceSlipCondition condition = getSearchCondition();

            // getSearchCondition also stores the condition in currentCondition, which the later
            // merge, detail dialog, preview and entry steps read; the result is cast unchecked to
            // a detail list.
            List<NegativeBalanceDetail> list = (List<NegativeBalanceDetail>) request(getManagerClass(), "getDetails",
                new Object[] { condition });

            // The balance table has already been emptied, so a search with no hits leaves it
            // blank.
            if (list == null || list.isEmpty()) {
                // 対象はありません。
                showMessage(mainView, "I00022");
                return;
            }

            // Rows are grouped and attached to rules before display, so each table row is one
            // merged group.
            dispatchDetails(list);

            // 先頭行を選択
            if (mainView.tblConvert.getRowCount() > 0) {
                mainView.tblConvert.setRowSelection(0);
            }

            // 先頭行を選択
            if (mainView.tblBalanceList.getRowCount() > 0) {
                mainView.tblBalanceList.setRowSelection(0);
            }

            // controlButton still disables any button whose table is empty, so passing true only
            // enables what has rows behind it.
            controlButton(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索条件
     * 
     * @return 条件
     */
    protected NegativeBalanceSlipCondition getSearchCondition() {
        // Each search replaces currentCondition; every later merge, preview and entry uses this
        // object until the next search.
        currentCondition = new NegativeBalanceSlipCondition();
        currentCondition.setCompany(getCompany());
        currentCondition.setSlipDate(mainView.ctrlSlipDate.getLastDate());
        List<NegativeConvertRule> rules = reflectRules();
        // Walks rows from the end so that removing an unchecked rule does not shift the indexes
        // still to be visited; rules is in table order, so list index row is the rule of table row
        // row. Example: checks true, false, false over three rows remove list index 2, then 1,
        // leaving only the first rule.
        for (int row = mainView.tblConvert.getRowCount() - 1; row >= 0; row--) {
            if (!(Boolean) mainView.tblConvert.getRowValueAt(row, GL6060NegativeBalancePanel.CONVERT_SC.Check)) {
                rules.remove(row);
            }
        }
        currentCondition.setConvertRules(rules);
        // Customer and management 1 codes are set as part of the grouping key, so equals compares
        // them and clear keeps them; the employee and management 2 to 6 flags are not set here.
        currentCondition.setSumCustomerCode(true);
        currentCondition.setSumManagement1Code(true);

        return currentCondition;
    }

    /**
     * 設定パネル情報を参照
     * 
     * @return 入力情報
     */
    protected List<NegativeConvertRule> reflectRules() {
        // Collects the rule bean of every conversion row, checked or not, in table order;
        // getSearchCondition relies on that order to drop unchecked rules by index.
        List<NegativeConvertRule> list = new ArrayList<NegativeConvertRule>();

        for (int row = 0; row < mainView.tblConvert.getRowCount(); row++) {
            NegativeConvertRule rule = getConvertRule(row);
            list.add(rule);
        }

        return list;
    }

    /**
     * 抽出時の設定(最終設定)
     * 
     * @return 抽出時の設定(最終設定)
     */
    protected NegativeBalanceSlipCondition getSettleCondition() {
        // Returns the condition of the last search, or null if no search has run yet.
        return currentCondition;
    }

    /**
     * テーブルにデータ追加
     * 
     * @param rule
     */
    protected void dispatchRule(NegativeConvertRule rule) {
        // -1 tells the two-argument form to append a new row instead of replacing one.
        dispatchRule(rule, -1);
    }

    /**
     * テーブルにデータ追加
     * 
     * @param rule 条件
     * @param row 編集対象の行
     */
    protected void dispatchRule(NegativeConvertRule rule, int row) {

        // Both items must be set on the rule, since every code and name below is read from them.
        Item fromItem = rule.getFromItem();
        Item toItem = rule.getToItem();

        // Values follow the conversion table's columns: bean, check, six source fields, the arrow
        // word, six target fields; new and modified rules start checked.
        List list = new ArrayList();
        list.add(rule); // データ
        list.add(true); // チェック

        // 転換元
        list.add(fromItem.getCode()); // 科目コード
        list.add(fromItem.getName()); // 科目略称
        list.add(fromItem.getSubItemCode()); // 補助科目コード
        list.add(fromItem.getSubItemName()); // 補助科目名称
        list.add(fromItem.getDetailItemCode()); // 内訳科目コード
        list.add(fromItem.getDetailItemName()); // 内訳科目名称

        list.add(getWord("C11730")); // 矢印

        // 転換先
        list.add(toItem.getCode()); // 科目コード
        list.add(toItem.getName()); // 科目略称
        list.add(toItem.getSubItemCode()); // 補助科目コード
        list.add(toItem.getSubItemName()); // 補助科目名称
        list.add(toItem.getDetailItemCode()); // 内訳科目コード
        list.add(toItem.getDetailItemName()); // 内訳科目名称

        // On modify the given row is replaced in place; on add the row is appended and selection
        // then moves to row 0.
        if (row != -1) {
            mainView.tblConvert.modifyRow(row, list);

        } else {
            mainView.tblConvert.addRow(list);
            row = 0;
        }

        mainView.tblConvert.setRowSelection(row);
    }

    /**
     * テーブルにデータ追加
     * 
     * @param list 条件
     */
    protected void dispatchDetails(List<NegativeBalanceDetail> list) {

        // Each merged group becomes a new, unchecked row appended to the balance table.
        for (NegativeBalanceDetail dtl : merge(list)) {
            dispatchDetail(dtl, -1);
        }

    }

    /**
     * 同一帳票、金額は合算して返す
     * 
     * @param list
     * @return 明細 NegativeBalanceDetail
     */
    protected List<NegativeBalanceDetail> merge(List<NegativeBalanceDetail> list) {
        // Only consecutive details with an equal key are combined, so a detail matching an earlier
        // but non-adjacent group starts a new group. Example: keys A, A, B, A give three groups A,
        // B, A.
        List<NegativeBalanceDetail> mergeList = new ArrayList<NegativeBalanceDetail>();
        NegativeBalanceDetail prev = null;

        // 合算
        for (NegativeBalanceDetail dtl : list) {

            // The first detail of each group is cloned so sums build on a copy; clear then drops
            // unselected amounts and key fields outside the grouping.
            if (prev == null) {
                prev = dtl.clone();
                mergeList.add(clear(prev));

            } else if (equals(prev, dtl)) {
                // mergeDetail adds this detail's amounts into the group's copy only when the
                // detail is selected.
                prev = mergeDetail(dtl, prev);

            } else {
                prev = dtl.clone();
                mergeList.add(clear(prev));
            }

            // Every detail, selected or not, is recorded as a source of its group; the detail
            // dialog later lists these.
            prev.getSourceList().add(dtl);
        }

        // 転換対象の変換
        for (NegativeBalanceDetail dtl : mergeList) {
            // Rule items are attached after grouping, once per group.
            transfer(dtl);
        }

        return mergeList;
    }

    /**
     * データクリア
     * 
     * @param dtl 明細 NegativeBalanceDetail
     * @return クリア後データ NegativeBalanceDetail
     */
    protected NegativeBalanceDetail clear(NegativeBalanceDetail dtl) {

        // 選択していない場合ゼロをセット
        if (!dtl.isSelected()) {
            // An unselected first detail contributes nothing: its amounts are zeroed here and
            // mergeDetail skips unselected later lines, so a group total holds selected lines
            // only.
            dtl.setSWK_KIN(BigDecimal.ZERO);
            dtl.setSWK_IN_KIN(BigDecimal.ZERO);
            dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
            dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
        }

        // Each merged row gets the current user's department.
        dtl.setDepartment(getUser().getDepartment());

        // 取引先
        if (!currentCondition.isSumCustomerCode()) {
            dtl.setSWK_TRI_CODE(null);
            dtl.setSWK_TRI_NAME(null);
        }

        // 社員
        if (!currentCondition.isSumEmployeeCode()) {
            dtl.setSWK_EMP_CODE(null);
            dtl.setSWK_EMP_NAME(null);
        }

        // 管理1
        if (!currentCondition.isSumManagement1Code()) {
            dtl.setSWK_KNR_CODE_1(null);
            dtl.setSWK_KNR_NAME_1(null);
        }

        // 管理2
        if (!currentCondition.isSumManagement2Code()) {
            dtl.setSWK_KNR_CODE_2(null);
            dtl.setSWK_KNR_NAME_2(null);
        }

        // 管理3
        if (!currentCondition.isSumManagement3Code()) {
            dtl.setSWK_KNR_CODE_3(null);
            dtl.setSWK_KNR_NAME_3(null);
        }

        // 管理4
        if (!currentCondition.isSumManagement4Code()) {
            dtl.setSWK_KNR_CODE_4(null);
            dtl.setSWK_KNR_NAME_4(null);
        }

        // 管理5
        if (!currentCondition.isSumManagement5Code()) {
            dtl.setSWK_KNR_CODE_5(null);
            dtl.setSWK_KNR_NAME_5(null);
        }

        // 管理6
        if (!currentCondition.isSumManagement6Code()) {
            dtl.setSWK_KNR_CODE_6(null);
            dtl.setSWK_KNR_NAME_6(null);
        }

        return dtl;
    }

    /**
     * 同一帳票の場合、合算する
     * 
     * @param from
     * @param to
     * @return 合算後明細 NegativeBalanceDetail
     */
    protected NegativeBalanceDetail mergeDetail(NegativeBalanceDetail from, NegativeBalanceDetail to) {

        // Unselected lines leave the running group unchanged.
        if (!from.isSelected()) {
            return to;
        }

        // Starts from the group's current debit and credit amounts, as given by the detail's
        // getters, for the key currency, input currency and both taxes.
        BigDecimal debit = to.getDebitKeyAmount(); // 借方金額
        BigDecimal credit = to.getCreditKeyAmount(); // 貸方金額
        BigDecimal foreignDebit = to.getDebitInputAmount(); // 外貨借方金額
        BigDecimal foreignCredit = to.getCreditInputAmount(); // 外貨貸方金額
        BigDecimal debitTax = to.getDebitTaxAmount(); // 消費税借方金額
        BigDecimal creditTax = to.getCreditTaxAmount(); // 消費税貸方金額
        BigDecimal foreignDebitTax = to.getDebitTaxInputAmount(); // 消費税外貨借方金額
        BigDecimal foreignCreditTax = to.getCreditTaxInputAmount(); // 消費税外貨貸方金額

        // 合算
        debit = debit.add(from.getDebitKeyAmount());
        credit = credit.add(from.getCreditKeyAmount());
        foreignDebit = foreignDebit.add(from.getDebitInputAmount());
        foreignCredit = foreignCredit.add(from.getCreditInputAmount());
        debitTax = debitTax.add(from.getDebitTaxAmount());
        creditTax = creditTax.add(from.getCreditTaxAmount());
        foreignDebitTax = foreignDebitTax.add(from.getDebitTaxInputAmount());
        foreignCreditTax = foreignCreditTax.add(from.getCreditTaxInputAmount());

        // The net goes into SWK_KIN in the group's own direction and can be negative. Example: if
        // the getters give debit 100 and credit 0 for a debit-side group and debit 0 and credit
        // 300 for the line, debit becomes 100, credit 300, and SWK_KIN is set to 100 − 300 = −200.
        if (to.isDR()) {
            to.setSWK_KIN(debit.subtract(credit));
            to.setSWK_IN_KIN(foreignDebit.subtract(foreignCredit));
            to.setSWK_ZEI_KIN(debitTax.subtract(creditTax));
            to.setSWK_IN_ZEI_KIN(foreignDebitTax.subtract(foreignCreditTax));

        } else {
            to.setSWK_KIN(credit.subtract(debit));
            to.setSWK_IN_KIN(foreignCredit.subtract(foreignDebit));
            to.setSWK_ZEI_KIN(creditTax.subtract(debitTax));
            to.setSWK_IN_ZEI_KIN(foreignCreditTax.subtract(foreignDebitTax));
        }

        return to;
    }

    /**
     * 同一帳票か
     * 
     * @param s
     * @param t
     * @return true:同一伝票
     */
    protected boolean equals(NegativeBalanceDetail s, NegativeBalanceDetail t) {
        // Item, sub item, detail item and currency always take part in the key, compared with
        // Util.equals.
        if (!Util.equals(s.getSWK_KMK_CODE(), t.getSWK_KMK_CODE())) {
            return false;
        }

        if (!Util.equals(s.getSWK_HKM_CODE(), t.getSWK_HKM_CODE())) {
            return false;
        }

        if (!Util.equals(s.getSWK_UKM_CODE(), t.getSWK_UKM_CODE())) {
            return false;
        }

        if (!Util.equals(s.getSWK_CUR_CODE(), t.getSWK_CUR_CODE())) {
            return false;
        }

        // Customer, employee and management codes count only when their sum flag is set in
        // currentCondition, so the same flags decide both what groups together and what clear
        // keeps.
        if (currentCondition.isSumCustomerCode() && !Util.equals(s.getSWK_TRI_CODE(), t.getSWK_TRI_CODE())) {
            return false;
        }

        if (currentCondition.isSumEmployeeCode() && !Util.equals(s.getSWK_EMP_CODE(), t.getSWK_EMP_CODE())) {
            return false;
        }

        if (currentCondition.isSumManagement1Code() && !Util.equals(s.getSWK_KNR_CODE_1(), t.getSWK_KNR_CODE_1())) {
            return false;
        }

        if (currentCondition.isSumManagement2Code() && !Util.equals(s.getSWK_KNR_CODE_2(), t.getSWK_KNR_CODE_2())) {
            return false;
        }

        if (currentCondition.isSumManagement3Code() && !Util.equals(s.getSWK_KNR_CODE_3(), t.getSWK_KNR_CODE_3())) {
            return false;
        }

        if (currentCondition.isSumManagement4Code() && !Util.equals(s.getSWK_KNR_CODE_4(), t.getSWK_KNR_CODE_4())) {
            return false;
        }

        if (currentCondition.isSumManagement5Code() && !Util.equals(s.getSWK_KNR_CODE_5(), t.getSWK_KNR_CODE_5())) {
            return false;
        }

        if (currentCondition.isSumManagement6Code() && !Util.equals(s.getSWK_KNR_CODE_6(), t.getSWK_KNR_CODE_6())) {
            return false;
        }

        return true;
    }

    /**
     * 対象の変換
     * 
     * @param dtl
     */
    public void transfer(NegativeBalanceDetail dtl) {

        // Every rule is tried and later matches overwrite earlier ones; with no match the detail's
        // from and to items are left unchanged.
        for (NegativeConvertRule rule : currentCondition.getConvertRules()) {

            if (equals(rule.getFromItem(), dtl.getSWK_KMK_CODE(), dtl.getSWK_HKM_CODE(), dtl.getSWK_UKM_CODE())) {
                dtl.setFromItem(rule.getFromItem()); // 転換元
                dtl.setToItem(rule.getToItem()); // 転換先
            }
        }
    }

    /**
     * 条件と科目が同一か
     * 
     * @param item
     * @param itemCode
     * @param subItemCode
     * @param detailItemCode
     * @return true:同一
     */
    public boolean equals(Item item, String itemCode, String subItemCode, String detailItemCode) {
        // The item code is compared by calling equals on the detail's code, while sub and detail
        // codes go through Util.avoidNull on both sides first.
        if (!itemCode.equals(item.getCode())) {
            return false;
        }

        if (!Util.avoidNull(subItemCode).equals(Util.avoidNull(item.getSubItemCode()))) {
            return false;
        }

        if (!Util.avoidNull(detailItemCode).equals(Util.avoidNull(item.getDetailItemCode()))) {
            return false;
        }

        return true;
    }

    /**
     * メイン画面の明細テーブルにデータ追加
     * 
     * @param dtl 明細 NegativeBalanceDetail
     * @param row 行No
     */
    protected void dispatchDetail(NegativeBalanceDetail dtl, int row) {


        BigDecimal amount = null;
        // The shown balance keeps SWK_KIN's sign only for a debit-type source item on a debit-side
        // detail and is negated in every other case; it relies on getFromItem() having been set.
        // Example: a debit item, debit-side row with SWK_KIN −200 shows −200; the same amount on a
        // credit-side detail shows 200.
        if (dtl.getFromItem().getDc().isDebit() && dtl.isDR()) {
            amount = dtl.getSWK_KIN();
        } else {
            amount = dtl.getSWK_KIN().negate();
        }

        // A new row starts unchecked; when a row is replaced, its current check state is carried
        // over so editing a detail does not reset the user's choice.
        boolean isSelected = false;
        if (row != -1) {
            isSelected = (Boolean) mainView.tblBalanceList.getRowValueAt(row,
                GL6060NegativeBalancePanel.BALANCE_SC.Check);

        }

        // Values follow the balance table's column order, starting with the bean and check columns
        // that reflectDetails and getDetailAt read by column.
        List list = new ArrayList();
        list.add(dtl); // データ
        list.add(isSelected); // チェック

        list.add(dtl.getSWK_KMK_CODE()); // 科目コード
        list.add(dtl.getSWK_KMK_NAME()); // 科目略称
        list.add(dtl.getSWK_HKM_CODE()); // 補助科目コード
        list.add(dtl.getSWK_HKM_NAME()); // 補助科目名称
        list.add(dtl.getSWK_UKM_CODE()); // 内訳科目コード
        list.add(dtl.getSWK_UKM_NAME()); // 内訳科目名称
        list.add(dtl.getSWK_CUR_CODE()); // 通貨コード

        // Formatted with keyDigit, the key currency's decimal places taken from the account config
        // when the controller is built.
        list.add(formatNumber(amount, keyDigit)); // 金額

        list.add(dtl.getSWK_TRI_CODE()); // 取引先コード
        list.add(dtl.getSWK_TRI_NAME()); // 取引先名称
        list.add(dtl.getSWK_EMP_CODE()); // 社員コード
        list.add(dtl.getSWK_EMP_NAME()); // 社員名称
        list.add(dtl.getSWK_KNR_CODE_1()); // 管理1コード
        list.add(dtl.getSWK_KNR_NAME_1()); // 管理1名称
        list.add(dtl.getSWK_KNR_CODE_2()); // 管理2コード
        list.add(dtl.getSWK_KNR_NAME_2()); // 管理2名称
        list.add(dtl.getSWK_KNR_CODE_3()); // 管理3コード
        list.add(dtl.getSWK_KNR_NAME_3()); // 管理3名称
        list.add(dtl.getSWK_KNR_CODE_4()); // 管理4コード
        list.add(dtl.getSWK_KNR_NAME_4()); // 管理4名称
        list.add(dtl.getSWK_KNR_CODE_5()); // 管理5コード
        list.add(dtl.getSWK_KNR_NAME_5()); // 管理5名称
        list.add(dtl.getSWK_KNR_CODE_6()); // 管理6コード
        list.add(dtl.getSWK_KNR_NAME_6()); // 管理6名称

        // -1 appends; any other row index is overwritten.
        if (row != -1) {
            mainView.tblBalanceList.modifyRow(row, list);

        } else {
            mainView.tblBalanceList.addRow(list);

        }

    }

    /**
     * 編集ダイアログのヘッダ部情報（合算後）表示.
     */
    protected void dispatchEditHeader() {

        // 科目
        Item item = editDetail.getFromItem();
        // The header shows the source item from the matched rule, while the customer, employee and
        // management fields come from the merged detail.
        editView.ctrlItem.setValue(item.getCode(), item.getName());
        editView.ctrlSubItem.setValue(item.getSubItemCode(), item.getSubItemName());
        editView.ctrlDetailItem.setValue(item.getDetailItemCode(), item.getDetailItemName());

        editView.ctrlCustomer.setValue(editDetail.getSWK_TRI_CODE(), editDetail.getSWK_TRI_NAME());
        editView.ctrlEmployee.setValue(editDetail.getSWK_EMP_CODE(), editDetail.getSWK_EMP_NAME());

        editView.ctrlManage1.setValue(editDetail.getSWK_KNR_CODE_1(), editDetail.getSWK_KNR_NAME_1());
        editView.ctrlManage2.setValue(editDetail.getSWK_KNR_CODE_2(), editDetail.getSWK_KNR_NAME_2());
        editView.ctrlManage3.setValue(editDetail.getSWK_KNR_CODE_3(), editDetail.getSWK_KNR_NAME_3());
        editView.ctrlManage4.setValue(editDetail.getSWK_KNR_CODE_4(), editDetail.getSWK_KNR_NAME_4());
        editView.ctrlManage5.setValue(editDetail.getSWK_KNR_CODE_5(), editDetail.getSWK_KNR_NAME_5());
        editView.ctrlManage6.setValue(editDetail.getSWK_KNR_CODE_6(), editDetail.getSWK_KNR_NAME_6());

        editView.ctrlCurrency.setText(editDetail.getSWK_CUR_CODE()); // 通貨

        // The debit/credit label is the word looked up by the source item's Dc name.
        editView.ctrlDC.setValue(getWord(editDetail.getFromItem().getDc().getName())); // 貸借

        // The balance line uses the same sign rule as the main table.
        dispatchEditHeaderAmount(editDetail);
    }

    /**
     * 編集ダイアログのヘッダ部残高表示
     * 
     * @param dtl 明細詳細(合算後)
     */
    protected void dispatchEditHeaderAmount(NegativeBalanceDetail dtl) {

        // 転票通貨金額
        BigDecimal amount = null;
        // 科目のDC系
        Dc itemDC = dtl.getFromItem().getDc();
        // Same sign rule as dispatchDetail: only a debit item with a debit-side detail keeps
        // SWK_KIN's sign. changedTable calls this with a freshly merged detail to refresh the
        // balance after a check changes.
        if (itemDC.isDebit() && dtl.isDR()) {
            amount = dtl.getSWK_KIN();
        } else {
            amount = dtl.getSWK_KIN().negate();
        }

        // 残高
        editView.numBalance.setNumber(amount);
    }

    /**
     * 編集ダイアログのテーブル情報（合算前）表示.
     * 
     * @param dtl 明細詳細(編集ダイアログの合算前)
     */
    protected void dispatchEditRow(NegativeBalanceDetail dtl) {

        // 転票通貨金額
        BigDecimal debit = dtl.isDR() ? dtl.getSWK_KIN() : null;
        // Exactly one of the two columns gets SWK_KIN, chosen by the detail's side; the other
        // stays null and formatNumber turns it into an empty cell.
        BigDecimal credit = !dtl.isDR() ? dtl.getSWK_KIN() : null;

        List list = new ArrayList();
        list.add(dtl); // データ
        // The check column shows each line's selected flag, which changedTable writes back when
        // the user toggles it.
        list.add(dtl.isSelected()); // チェック

        list.add(DateUtil.toYMDString(dtl.getSWK_DEN_DATE())); // 伝票日付
        list.add(dtl.getSWK_DEN_NO()); // 伝票番号
        list.add(dtl.getSWK_GYO_NO()); // 行番号

        list.add(dtl.getSWK_CUR_CODE()); // 通貨
        list.add(formatNumber(debit, keyDigit)); // 借方金額
        list.add(formatNumber(credit, keyDigit)); // 貸方金額
        list.add(dtl.getSWK_GYO_TEK()); // 摘要

        list.add(dtl.getSWK_KMK_CODE()); // 科目コード
        list.add(dtl.getSWK_KMK_NAME()); // 科目略称
        list.add(dtl.getSWK_HKM_CODE()); // 補助科目コード
        list.add(dtl.getSWK_HKM_NAME()); // 補助科目名称
        list.add(dtl.getSWK_UKM_CODE()); // 内訳科目コード
        list.add(dtl.getSWK_UKM_NAME()); // 内訳科目名称

        list.add(dtl.getSWK_TRI_CODE()); // 取引先コード
        list.add(dtl.getSWK_TRI_NAME()); // 取引先名称
        list.add(dtl.getSWK_EMP_CODE()); // 社員コード
        list.add(dtl.getSWK_EMP_NAME()); // 社員名称
        list.add(dtl.getSWK_KNR_CODE_1()); // 管理1コード
        list.add(dtl.getSWK_KNR_NAME_1()); // 管理1名称
        list.add(dtl.getSWK_KNR_CODE_2()); // 管理2コード
        list.add(dtl.getSWK_KNR_NAME_2()); // 管理2名称
        list.add(dtl.getSWK_KNR_CODE_3()); // 管理3コード
        list.add(dtl.getSWK_KNR_NAME_3()); // 管理3名称
        list.add(dtl.getSWK_KNR_CODE_4()); // 管理4コード
        list.add(dtl.getSWK_KNR_NAME_4()); // 管理4名称
        list.add(dtl.getSWK_KNR_CODE_5()); // 管理5コード
        list.add(dtl.getSWK_KNR_NAME_5()); // 管理5名称
        list.add(dtl.getSWK_KNR_CODE_6()); // 管理6コード
        list.add(dtl.getSWK_KNR_NAME_6()); // 管理6名称

        // Rows are only appended, in source-list order; the dialog table has no replace path.
        editView.tbl.addRow(list);
    }

    /**
     * 数値のフォーマット
     * 
     * @param value 数値
     * @param digit 小数点以下桁数
     * @return フォーマット後文字列（nullの場合は空文字）
     */
    protected String formatNumber(BigDecimal value, int digit) {

        // null becomes an empty string instead of reaching NumberFormatUtil.
        if (value == null) {
            return "";
        } else {
            return NumberFormatUtil.formatNumber(value, digit);
        }

    }

    /**
     * プレビューボタン
     */
    public void btnPreview_Click() {

        try {
            // Only checked rows with a non-zero amount are sent.
            List<NegativeBalanceDetail> list = reflectDetails();

            if (!checkSettle(list)) {
                return;
            }

            // The manager builds the preview from these rows and the condition of the last search
            // and returns its bytes, which TPrinter shows under a name built from word C11798.
            byte[] data = (byte[]) request(getManagerClass(), "preview", new Object[] { list, currentCondition });

            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C11798") + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * チェックされた明細を取得
     * 
     * @return 明細リスト
     */
    protected List<NegativeBalanceDetail> reflectDetails() {

        // A row counts only when its check is on and its SWK_KIN is neither null nor zero, so a
        // checked group whose selected lines net to zero is left out.
        List<NegativeBalanceDetail> list = new ArrayList<NegativeBalanceDetail>();

        for (int i = 0; i < mainView.tblBalanceList.getRowCount(); i++) {

            if ((Boolean) mainView.tblBalanceList.getRowValueAt(i, GL6060NegativeBalancePanel.BALANCE_SC.Check)) {

                NegativeBalanceDetail dtl = (NegativeBalanceDetail) mainView.tblBalanceList.getRowValueAt(i,
                    GL6060NegativeBalancePanel.BALANCE_SC.Bean);
                if (!DecimalUtil.isNullOrZero(dtl.getSWK_KIN())) {
                    list.add(dtl);
                }

            }
        }

        return list;
    }

    /**
     * 転換ボタン
     */
    public void btnSettle_Click() {

        try {
            List<NegativeBalanceDetail> list = reflectDetails();

            if (!checkSettle(list)) {
                return;
            }

            // Conversion asks for confirmation first; cancelling returns before any request.
            if (!showConfirmMessage(mainView, "Q00011")) {
                // 処理を実行します。よろしいですか？
                return;
            }

            // entry receives the same rows and condition as preview and returns bytes shown the
            // same way.
            byte[] data = (byte[]) request(getManagerClass(), "entry", new Object[] { list, currentCondition });

            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C11798") + ".pdf");

            // The balance list is emptied and its buttons disabled, so the converted rows cannot
            // be sent again without a new search.
            clearView();

            showMessage("I00008");

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * 追加ボタン
     */
    public void btnAdd_Click() {
        // convertViewの作成
        convertView = createConvertDialog();
        // A new dialog is built on every click, so listeners from an earlier dialog are never
        // added twice to the same buttons.
        convertView.mode = GL6060NegativeBalanceConvertDialog.Mode.ADD;

        addConvertEvent();

        convertView.setVisible(true);

        // Runs when setVisible returns; modify and delete stay disabled while the rule table is
        // empty.
        controlButton(true);
    }

    /**
     * 修正ボタン
     */
    public void btnModify_Click() {

        // Modify needs a selected rule; with none (-1) a message is shown and no dialog opens.
        int selectedRow = mainView.tblConvert.getSelectedRow();
        if (selectedRow == -1) {
            showMessage("I00043");
            return;
        }

        // convertViewの作成
        convertView = createConvertDialog();
        convertView.mode = GL6060NegativeBalanceConvertDialog.Mode.MODIFY;

        addConvertEvent();

        // 編集行を取得
        NegativeConvertRule rule = getConvertRule(selectedRow);

        // convertViewに詳細を表示する
        initConvertView(rule);

        convertView.setVisible(true);
    }

    /**
     * 転換条件ダイアログの生成
     * 
     * @return the GL6060NegativeBalanceConvertDialog
     */
    public GL6060NegativeBalanceConvertDialog createConvertDialog() {

        GL6060NegativeBalanceConvertDialog dialog = new GL6060NegativeBalanceConvertDialog(mainView);

        // Passing null centres the dialog on the screen.
        dialog.setLocationRelativeTo(null);
        return dialog;
    }

    /**
     * 転換条件ダイアログのイベント追加
     */
    public void addConvertEvent() {
        // 設定
        convertView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnConvertSettle_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });

        // キャンセル
        convertView.btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnConvertCancel_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * 転換条件ダイアログの設定ボタン
     */
    protected void btnConvertSettle_Click() {

        // 入力チェック
        if (!isConvertInputRights()) {
            return;
        }

        // A new rule is built from the dialog's entities instead of editing the stored bean, and
        // the table row is then replaced or added.
        NegativeConvertRule rule = createConvertRule();

        TItemGroup ctrlFromItem = convertView.ctrlFromItem;
        TItemGroup ctrlToItem = convertView.ctrlToItem;

        rule.setFromItem(ctrlFromItem.getEntity()); // 転換元
        rule.setToItem(ctrlToItem.getEntity()); // 転換先

        int selectedRow = -1;
        // In modify mode the main table's selected row is the one being edited; in add mode -1
        // makes dispatchRule append.
        if (convertView.mode == GL6060NegativeBalanceConvertDialog.Mode.MODIFY) {
            selectedRow = mainView.tblConvert.getSelectedRow();
        }

        dispatchRule(rule, selectedRow);

        // Hides the dialog once the table has changed.
        btnConvertCancel_Click();
    }

    /**
     * 転換条件の入力チェック
     * 
     * @return true:OK
     */
    protected boolean isConvertInputRights() {

        // fromItem is read before the blank checks and used for the duplicate test at the end.
        TItemGroup ctrlFromItem = convertView.ctrlFromItem;
        Item fromItem = ctrlFromItem.getEntity();

        // The six code fields are checked in order: source item, sub, detail, then target item,
        // sub, detail; the first blank one shows a message, takes focus and ends the check.
        TItemReference ctrlItemReference = ctrlFromItem.ctrlItemReference;
        TSubItemReference ctrlSubItemReference = ctrlFromItem.ctrlSubItemReference;
        TDetailItemReference ctrlDetailItemReference = ctrlFromItem.ctrlDetailItemReference;

        TItemGroup ctrlToItem = convertView.ctrlToItem;

        TItemReference ctrlItemReference1 = ctrlToItem.ctrlItemReference;
        TSubItemReference ctrlSubItemReference1 = ctrlToItem.ctrlSubItemReference;
        TDetailItemReference ctrlDetailItemReference1 = ctrlToItem.ctrlDetailItemReference;

        // 転換元/科目
        if (!checkInputBlank(ctrlItemReference.code, ctrlItemReference.btn.getLangMessageID())) {
            return false;
        }

        // 転換元/補助科目
        if (!checkInputBlank(ctrlSubItemReference.code, ctrlSubItemReference.btn.getLangMessageID())) {
            return false;
        }

        // 転換元/内訳科目
        if (!checkInputBlank(ctrlDetailItemReference.code, ctrlDetailItemReference.btn.getLangMessageID())) {
            return false;
        }

        // 転換先/科目
        if (!checkInputBlank(ctrlItemReference1.code, ctrlItemReference1.btn.getLangMessageID())) {
            return false;
        }

        // 転換先/補助科目
        if (!checkInputBlank(ctrlSubItemReference1.code, ctrlSubItemReference1.btn.getLangMessageID())) {
            return false;
        }

        // 転換先/内訳科目
        if (!checkInputBlank(ctrlDetailItemReference1.code, ctrlDetailItemReference1.btn.getLangMessageID())) {
            return false;
        }

        // 同一転換元が存在しないか
        List<NegativeConvertRule> list = reflectRules();
        // In modify mode the rule being edited is taken out first, so saving it with its own
        // source item is not counted as a duplicate; list.remove finds it by equals on the same
        // bean read from the table.
        if (convertView.mode == GL6060NegativeBalanceConvertDialog.Mode.MODIFY) {

            NegativeConvertRule rule = getConvertRule(mainView.tblConvert.getSelectedRow());

            // 修正時、自分を対象外とする
            list.remove(rule);
        }

        for (NegativeConvertRule rule : list) {

            // Two rules may not share a source item, compared with Item.equals; targets may
            // repeat.
            if (fromItem.equals(rule.getFromItem())) {
                // すでに、{0}は存在します。
                showMessage("W00118", convertView.ctrlFromItem.ctrlItemReference.btn.getLangMessageID());
                convertView.ctrlFromItem.ctrlItemReference.requestTextFocus();

                return false;
            }
        }

        return true;
    }

    /**
     * The check input blank.
     * 
     * @param field the field
     * @param labelName the label name
     * @return true, if is input blank
     */
    protected boolean checkInputBlank(TTextField field, String labelName) {

        // Hidden or read-only fields pass, so an unused sub or detail level does not block input.
        if (field.isVisible() && field.isEditable() && field.isEmpty()) {
            // {0}を入力して下さい。
            showMessage("I00037", labelName);

            field.requestFocus();

            return false;
        }

        return true;
    }

    /**
     * 転換条件の生成
     * 
     * @return 転換条件
     */
    protected NegativeConvertRule createConvertRule() {
        return new NegativeConvertRule();
    }

    /**
     * 転換条件ダイアログの初期表示
     * 
     * @param rule
     */
    public void initConvertView(NegativeConvertRule rule) {

        // Both item groups are filled from the rule being modified.
        convertView.ctrlFromItem.setEntity(rule.getFromItem());
        convertView.ctrlToItem.setEntity(rule.getToItem());

    }

    /**
     * 転換条件ダイアログのキャンセルボタン
     */
    protected void btnConvertCancel_Click() {
        // Only hides the dialog; the next add or modify builds a new one.
        convertView.setVisible(false);
    }

    /**
     * 削除ボタン
     */
    public void btnDelete_Click() {

        // Only the selected rule row is removed; with no selection nothing is removed, but the
        // buttons are still refreshed.
        int selectedRow = mainView.tblConvert.getSelectedRow();
        if (selectedRow != -1) {

            mainView.tblConvert.removeRow(selectedRow);
            int nextRow = mainView.tblConvert.getRowCount();
            // Keeps the selection on the same index, or on the new last row when the last row was
            // deleted. Example: with three rows, deleting row 2 leaves two rows, so row 1 is
            // selected; deleting the only row gives -1 and no selection.
            if (nextRow <= selectedRow) {
                selectedRow = nextRow - 1;
            }
            if (selectedRow != -1) {
                mainView.tblConvert.setRowSelection(selectedRow);
            }
        }

        // controlButton disables modify and delete once the rule table is empty.
        controlButton(true);
    }

    /**
     * 明細ボタン... クリック
     */
    public void btnEditDetail_Click() {

        // A balance row must be selected before the dialog is built.
        if (!checkEditDetail()) {
            return;
        }

        // editViewの作成
        editView = createEditView();
        // イベントの追加
        addEditViewEvent();
        // ダイアログ初期化
        initEditView();

        editView.setVisible(true);
    }

    /**
     * 明細チェック
     * 
     * @return true:OK
     */
    protected boolean checkEditDetail() {

        if (mainView.tblBalanceList.getSelectedRow() < 0) {
            showMessage("I00043");
            mainView.tblBalanceList.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 明細ダイアログの生成
     * 
     * @return the GL6060NegativeBalanceDetailDialog
     */
    public GL6060NegativeBalanceDetailDialog createEditView() {

        GL6060NegativeBalanceDetailDialog dialog = new GL6060NegativeBalanceDetailDialog(mainView);

        dialog.setLocationRelativeTo(null);
        return dialog;
    }

    /**
     * 明細ダイアログのイベント追加
     */
    protected void addEditViewEvent() {

        // DrillDown
        editView.btnDrillDown.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnEditDrillDown_Click();

                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 設定
        editView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnEditSettle_Click();

                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // キャンセル
        editView.btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnEditCancel_Click();

                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // テーブル編集
        editView.tbl.setAdapter(new TTableAdapter() {

            public void changedValueAt(Object before, Object after, int row, int column) {

                changedTable(row, column);
            }
        });

    }

    /**
     * 明細ダイアログの初期化
     */
    protected void initEditView() {

        // 選択中明細取得
        editDetail = (NegativeBalanceDetail) mainView.tblBalanceList
            .getSelectedRowValueAt(GL6060NegativeBalancePanel.BALANCE_SC.Bean);

        // ヘッダ部
        dispatchEditHeader();

        // 明細部
        for (NegativeBalanceDetail dtl : editDetail.getSourceList()) {
            // The dialog works on clones of the source lines, so toggling checks there does not
            // touch the stored lines until settle merges the clones into a new detail.
            dispatchEditRow(dtl.clone());
        }

        // 先頭行を選択
        editView.tbl.setRowSelection(0);
    }

    /**
     * テーブル編集時
     * 
     * @param row
     * @param column
     */
    protected void changedTable(int row, int column) {

        // チェック
        if (column == GL6060NegativeBalanceDetailDialog.DETAIL_SC.Check.ordinal()) {

            // Only edits of the check column are handled; the new value is copied onto that row's
            // bean, then all dialog rows are merged again to refresh the balance.
            boolean isSelected = (Boolean) editView.tbl.getRowValueAt(row,
                GL6060NegativeBalanceDetailDialog.DETAIL_SC.Check);
            NegativeBalanceDetail dtl = (NegativeBalanceDetail) editView.tbl.getRowValueAt(row,
                GL6060NegativeBalanceDetailDialog.DETAIL_SC.Bean);

            dtl.setSelected(isSelected);

            // 合算したものを画面に展開
            NegativeBalanceDetail detail = getMergeEditDetail();

            dispatchEditHeaderAmount(detail);

        }

    }

    /**
     * 合算後明細を取得
     * 
     * @return 合算後明細
     */
    protected NegativeBalanceDetail getMergeEditDetail() {

        // Merges every dialog row, checked or not, since merge itself skips unchecked amounts. The
        // rows all came from one group, so the first group returned holds the total.
        List<NegativeBalanceDetail> list = new ArrayList<NegativeBalanceDetail>();
        for (int i = 0; i < editView.tbl.getRowCount(); i++) {

            NegativeBalanceDetail dtl = (NegativeBalanceDetail) editView.tbl.getRowValueAt(i,
                GL6060NegativeBalanceDetailDialog.DETAIL_SC.Bean);
            list.add(dtl);
        }

        return merge(list).get(0);
    }

    /**
     * The btn edit drill down click.
     */
    public void btnEditDrillDown_Click() {

        try {
            // Drill-down needs a selected line and opens the slip by company code and the slip
            // number in that row.
            if (!checkEditDrillDown()) {
                return;
            }

            // 伝票番号
            String selectedSlipNo = (String) editView.tbl
                .getSelectedRowValueAt(GL6060NegativeBalanceDetailDialog.DETAIL_SC.SlipNo);

            TDrillDown d = new TDrillDown();
            d.show(getCompanyCode(), selectedSlipNo);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * ドリルダウン前のチェック
     * 
     * @return true, if successful
     */
    protected boolean checkEditDrillDown() {
        if (editView.tbl.getSelectedRow() < 0) {
            showMessage("I00043");
            editView.tbl.requestFocus();

            return false;
        }

        return true;
    }

    /**
     * 設定ボタン
     */
    public void btnEditSettle_Click() {

        // checkEditSettle accepts every state, so settle always goes ahead.
        if (!checkEditSettle()) {
            return;
        }

        List<NegativeBalanceDetail> list = new ArrayList<NegativeBalanceDetail>();
        for (int i = 0; i < editView.tbl.getRowCount(); i++) {

            NegativeBalanceDetail dtl = (NegativeBalanceDetail) editView.tbl.getRowValueAt(i,
                GL6060NegativeBalanceDetailDialog.DETAIL_SC.Bean);
            list.add(dtl);
        }

        // 合算
        editDetail = merge(list).get(0);

        // The merged detail replaces the selected balance row, keeping its check state; merge has
        // added each dialog bean to the new detail's source list.
        int selectedRow = mainView.tblBalanceList.getSelectedRow();

        dispatchDetail(editDetail, selectedRow);
        mainView.tblBalanceList.setRowSelection(selectedRow);

        // dispose discards the dialog; the next detail click builds a new one.
        editView.dispose();

    }

    /**
     * 設定チェック
     * 
     * @return true:OK
     */
    protected boolean checkEditSettle() {
        return true;
    }

    /**
     * 明細ダイアログのキャンセルボタン
     */
    public void btnEditCancel_Click() {

        editView.dispose();
    }

    /**
     * 画面クリア
     */
    protected void clearView() {

        // Called with no arguments, removeRow empties the balance list, as in btnSearch_Click.
        mainView.tblBalanceList.removeRow();
        controlButton(false);
    }

    /**
     * ボタン制御
     * 
     * @param enable
     */
    protected void controlButton(boolean enable) {

        // Preview, convert and detail need rows in the balance list, and modify and delete need
        // rows in the rule table; with rows the flag decides, without rows they are disabled.
        if (mainView.tblBalanceList.getRowCount() > 0) {
            mainView.btnPreview.setEnabled(enable);
            mainView.btnSettle.setEnabled(enable);
            mainView.btnEditDetail.setEnabled(enable);

        } else {
            mainView.btnPreview.setEnabled(false);
            mainView.btnSettle.setEnabled(false);
            mainView.btnEditDetail.setEnabled(false);

        }

        if (mainView.tblConvert.getRowCount() > 0) {
            mainView.btnModify.setEnabled(enable);
            mainView.btnDelete.setEnabled(enable);

        } else {
            mainView.btnModify.setEnabled(false);
            mainView.btnDelete.setEnabled(false);

        }
    }

    /**
     * 実行前のチェック
     * 
     * @return true:OK
     */
    public boolean checkSearch() {

        // The slip date uses the same visible, editable and empty test as the dialog fields.
        if (!checkInputBlank(mainView.ctrlSlipDate.getCalendar(), mainView.ctrlSlipDate.getLangMessageID())) {
            // 転票日付
            return false;
        }

        // A search needs at least one checked rule, since unchecked rules are dropped from the
        // condition.
        if (mainView.tblConvert.getCheckedRowCount(GL6060NegativeBalancePanel.CONVERT_SC.Check) == 0) {
            // {0}を選択してください。
            showMessage("I00041", "C00319");
            mainView.btnAdd.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 実行チェック
     * 
     * @param list 明細
     * @return true:OK
     */
    public boolean checkSettle(List<NegativeBalanceDetail> list) {

        // An empty list, meaning no checked row with a non-zero amount, blocks preview and
        // conversion.
        if (list.size() == 0) {
            // {0}を選択してください。
            showMessage("I00041", mainView.lblBalance.getLangMessageID());
            mainView.tblBalanceList.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 対象の転換条件を取得
     * 
     * @param row 行No
     * @return 対象行の転換条件
     */
    protected NegativeConvertRule getConvertRule(int row) {
        // A negative row, such as -1 for no selection, gives null instead of reading the table.
        if (row < 0) {
            return null;
        }

        return (NegativeConvertRule) mainView.tblConvert.getRowValueAt(row,
            GL6060NegativeBalancePanel.CONVERT_SC.Bean);
    }

    /**
     * 対象の詳細を取得
     * 
     * @param row 行No
     * @return 対象行の詳細
     */
    protected NegativeBalanceDetail getDetailAt(int row) {
        // A negative row gives null instead of reading the table.
        if (row < 0) {
            return null;
        }

        return (NegativeBalanceDetail) mainView.tblBalanceList.getRowValueAt(row,
            GL6060NegativeBalancePanel.BALANCE_SC.Bean);
    }

    /**
     * セル値設定
     * 
     * @param row
     * @param column
     * @param value
     */
    protected void setRowValueAt(int row, GL6060NegativeBalancePanel.BALANCE_SC column, Object value) {

        // A negative row is ignored and no cell is written.
        if (row < 0) {
            return;
        }

        mainView.tblBalanceList.setRowValueAt(value, row, column);
    }

    /**
     * @return NegativeBalanceSlipManagerのClassを返す
     */
    protected Class getManagerClass() {
        // Every request made by this controller goes to this manager class.
        return NegativeBalanceSlipManager.class;
    }

    /**
     * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
     */
    public TExclusiveControlMethod getExclusiveControlMethod() {
        // Exclusive control is per program, keyed by company, user and program code.
        return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
    }

}
