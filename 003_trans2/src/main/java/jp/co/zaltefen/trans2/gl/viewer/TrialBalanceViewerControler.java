/*
 * Turns a drill-down on the trial balance screen into a general ledger search and shows the
 * resulting ledger book in a preview viewer. When the button is pressed, getCondition copies the
 * stored trial balance condition, then narrows it to the account, currency and management angle
 * codes of the selected table row and the screen controls. btnDrillDown_Click sends that condition
 * to the ledger manager through request and passes the returned book to the viewer factory.
 * getGeneralLedgerManagerClass and getViewerLayout are protected hooks that subclasses can
 * override.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerBook;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerGetterCondition;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerManager;
import jp.co.zaltefen.trans2.gl.model.trialBalance.TrialBalanceGetterCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.item.DetailItem;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.SubItem;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 試算表画面 Controler
 */
public class TrialBalanceViewerControler extends TController {

    /** 試算表画面 */
    protected TFrameViewer viewer;

    /** 試算表画面レイアウト */
    protected TrialBalanceViewerLayout layout;

    /** 検索条件 */
    protected TrialBalanceGetterCondition trialCondition;

    /**
     * 試算表画面 コントローラ
     * 
     * @param viewer
     * @param trialCondition
     */
    public TrialBalanceViewerControler(TFrameViewer viewer, TrialBalanceGetterCondition trialCondition) {
        this.viewer = viewer;
        this.trialCondition = trialCondition;
        // The layout must be in place before init runs, because addEvent attaches the listener to
        // layout.btnDrillDown.
        layout = (TrialBalanceViewerLayout) viewer.controller.getLayout();

        // init is called from the constructor, so a subclass that overrides init or addEvent runs
        // before its own fields are initialised.
        init();
    }

    /**
     * 初期化
     */
    protected void init() {
        addEvent();
    }

    /**
     * イベント
     */
    protected void addEvent() {
        // ドリルダウンボタン
        layout.btnDrillDown.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The wait cursor covers the whole synchronous search. btnDrillDown_Click catches
                // Exception itself, so the default cursor is also restored after a failed search.
                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnDrillDown_Click();

                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * ドリルダウンボタン押下
     */
    protected void btnDrillDown_Click() {
        try {

            GeneralLedgerGetterCondition condition = getCondition(trialCondition);
            condition.setPageRowNo(0); // 全件検索

            // 空
            if (condition.getItemFrom().getCode() == null && condition.getItemTo().getCode() == null) {
                return;
            }

            // The manager's "get" operation is called by name with the condition as its only
            // argument, and the result is cast to GeneralLedgerBook.
            GeneralLedgerBook book = (GeneralLedgerBook) request(getGeneralLedgerManagerClass(), "get", new Object[] { condition });

            if (Util.isNullOrEmpty(book)) {
                showMessage(viewer, "I00022");// データがありません。
                return;
            }

            // The book's title is replaced by the value of getWord before it is displayed.
            book.setTitle(getWord(book.getTitle()));

            // This local variable hides the layout field for the rest of the method. From here on
            // it refers to the ledger preview layout, not the trial balance screen.
            GeneralLedgerViewerLayout layout = getViewerLayout();

            TViewer viewer = TViewerFactory.getViewer();
            viewer.show(book, layout); // 帳票をプレビューにて表示する

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 総勘定元帳のマネージャークラス
     * 
     * @return Class
     */
    protected Class getGeneralLedgerManagerClass() {
        return GeneralLedgerManager.class;
    }

    /**
     * 総勘定元帳画面のLayout取得
     * 
     * @return 総勘定元帳
     */
    protected GeneralLedgerViewerLayout getViewerLayout() {
        return new GeneralLedgerViewerLayout();
    }

    /**
     * 試算表の検索条件⇒総勘定の検索条件に変換
     * 
     * @param trialCondition
     * @return GeneralLedgerGetterCondition
     */
    protected GeneralLedgerGetterCondition getCondition(TrialBalanceGetterCondition trialCondition) {

        GeneralLedgerGetterCondition condition = new GeneralLedgerGetterCondition();

        condition.setCompany(trialCondition.getCompany());
        // The range is widened to whole months, for example April 15 to June 10 becomes April 1 to
        // June 30.
        condition.setDateFrom(DateUtil.getFirstDate(trialCondition.getDateFrom()));// 月初日
        condition.setDateTo(DateUtil.getLastDate(trialCondition.getDateTo()));// 月末日
        condition.setOutputCondition(trialCondition.getOutputCondition());
        condition.setItemLevel(trialCondition.getItemLevel());
        condition.setItemOrganization(trialCondition.getItemOrganization());
        condition.setManagementAngleSearchConditions(trialCondition.getManagementAngleSearchConditions());
        condition.setEntry(trialCondition.isEntry());
        condition.setApprove(trialCondition.isApprove());
        condition.setSettlementStage(trialCondition.getSettlementStage());
        condition.setByCurrency(trialCondition.isByCurrency());
        condition.setAccountBook(trialCondition.getAccountBook());
        condition.setCurrencyType(trialCondition.getCurrencyType());

        // The codes are read from the selected row of the trial balance table by their column
        // keys.
        String itemCode = (String) layout.tbl.getSelectedRowValueAt(TrialBalanceViewerLayout.SC.itemCode);
        String subItemCode = (String) layout.tbl.getSelectedRowValueAt(TrialBalanceViewerLayout.SC.subItemCode);
        String detailItemCode = (String) layout.tbl.getSelectedRowValueAt(TrialBalanceViewerLayout.SC.detailItemCode);

        Item item = new Item();
        item.setCode(itemCode);
        // The item hierarchy is built only as deep as the codes allow. A detail code is attached
        // only under a non-empty sub item code, so a detail code without a sub item code is
        // dropped.
        if (!Util.isNullOrEmpty(subItemCode)) {
            SubItem subItem = new SubItem();
            subItem.setCode(subItemCode);
            item.setSubItem(subItem);
            if (!Util.isNullOrEmpty(detailItemCode)) {
                DetailItem detailItem = new DetailItem();
                detailItem.setCode(detailItemCode);
                subItem.setDetailItem(detailItem);
            }
        }

        // The same Item is used as both ends of the range, so the search covers exactly the
        // selected account.
        condition.setItemFrom(item);
        condition.setItemTo(item);

        String currencyCode = (String) layout.tbl.getSelectedRowValueAt(TrialBalanceViewerLayout.SC.currencyCode);
        // Currency is filtered only when the row carries a currency code. Otherwise no currency is
        // set on the condition.
        if (!Util.isNullOrEmpty(currencyCode)) {
            Currency currecy = new Currency();
            currecy.setCode(currencyCode);

            condition.setCurrency(currecy);
        }

        if (condition.getManagementAngleSearchConditions() != null && !condition.getManagementAngleSearchConditions().isEmpty()) {
            // 管理軸コードの設定
            ManagementAngleSearchCondition masc = condition.getManagementAngleSearchConditions().get(0);
            masc.setCodeFrom(layout.ctrlManagementAngle1Code.getValue());
            masc.setCodeTo(layout.ctrlManagementAngle1Code.getValue());

            masc = condition.getManagementAngleSearchConditions().get(1);
            masc.setCodeFrom(layout.ctrlManagementAngle2Code.getValue());
            masc.setCodeTo(layout.ctrlManagementAngle2Code.getValue());

            masc = condition.getManagementAngleSearchConditions().get(2);
            masc.setCodeFrom(layout.ctrlManagementAngle3Code.getValue());
            masc.setCodeTo(layout.ctrlManagementAngle3Code.getValue());

        }

        return condition;
    }

}
