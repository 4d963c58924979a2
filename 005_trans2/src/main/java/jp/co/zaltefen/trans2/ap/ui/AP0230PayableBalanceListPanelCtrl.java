/*
 * Drives the balance-list screen. start creates the panel, attaches listeners to its three
 * buttons, seeds default values, then shows it. Each button handler checks that a date is entered
 * and builds the same query condition from the panel's controls. It then calls
 * AccountPaymentBalanceManager through request, naming the method as a string: "get" fills an
 * on-screen viewer, while "getReport" and "getExcel" return bytes that TPrinter.preview opens as a
 * .pdf or .xls file. mainView is the shared state: createMainView sets it, and every other method
 * reads it. Each handler routes exceptions to errorHandler rather than letting them escape.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBook;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookGetterCondition;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceManager;
import jp.co.zaltefen.trans2.ap.viewer.AccountPaymentViewerDateilLayout;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 支払先別期末残高一覧画面 Controller
 */
public class AP0230PayableBalanceListPanelCtrl extends TController {

    /** AP0230 */
    protected AP0230PayableBalanceListPanel mainView = null;

    /**
     * 画面起動
     */
    public void start() {
        // createMainView must come first, because initMainView dereferences mainView's controls. A
        // failure at any step goes to errorHandler and the screen is not made visible.
        try {
            createMainView();
            initMainView();
            mainView.setVisible(true);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    @Override
    public TPanelBusiness getPanel() {
        // Returns null until start has created the view.
        return mainView;
    }

    /**
     * 画面のインスタンス生成
     */
    protected void createMainView() {
        mainView = new AP0230PayableBalanceListPanel();

        // イベント追加
        addMainViewEvent();
    }

    /**
     * イベント追加
     */
    protected void addMainViewEvent() {

        // 抽出ボタン
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The wait cursor spans the synchronous search call. btnSearch_Click catches
                // Exception itself, so the default cursor is restored even after a failed search.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnSearch_Click(); // 抽出処理
                
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        // プレビューボタン
        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Same cursor bracketing as the search button, around the report request.
                btnPreview_Click(); // プレビュー処理
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

        // Excel出力ボタン
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Same cursor bracketing, around the Excel request.
                btnExcel_Click(); // Excel出力処理
                
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });
    }

    /**
     * 画面初期化
     */
    protected void initMainView() {
        // 当日を設定
        mainView.ctrlSlipDate.setValue(Util.getCurrentDate());
        // Limits the customer lookup to vendors and the item lookup to payment items. Because the
        // date starts filled with today, isInputCorrect passes unless the user clears it.
        mainView.ctrlCustomer.getSearchCondition().setType(CustomerType.VENDOR);
        mainView.ctrlItem.getSearchCondition().setPaymentItem(true);

        mainView.rdoItem.setText(getCompany().getAccountConfig().getItemName());
        // The customer option starts selected, so getCondition puts the customer angle first
        // unless the user switches.
        mainView.rdoCustomer.setSelected(true);
    }

    /**
     * 抽出処理
     */
    protected void btnSearch_Click() {

        try {
            // 入力チェック
            if (!isInputCorrect()) {
                // isInputCorrect has already shown a message and moved focus, so the handler only
                // stops here.
                return;
            }

            // 抽出条件設定
            AccountPaymentBalanceBookGetterCondition condition = getCondition();
            // 最大行数を0に設定
            condition.setMaxRowCount(0);

            // 抽出処理実行
            LedgerBook book = (AccountPaymentBalanceBook) request(AccountPaymentBalanceManager.class,
                                                                  "get",
                                                                  new Object[] { condition });

            // 抽出されたデータが無い場合
            if (book == null || book.isEmpty()) {
                // A null or empty book ends with message I00022, and the viewer is never opened.
                showMessage(mainView, "I00022");
                return;
            }

            // 表示画面の名称を指定
            book.setTitle(getWord(book.getTitle()));

            // 表示画面の構成を指定
            TViewerLayout layout = getViewerLayout();

            // 画面Viewer呼出
            TViewer viewer = TViewerFactory.getViewer();
            // The book's title is replaced by getWord's translation before display, and the layout
            // comes from getViewerLayout, which subclasses can override. Unlike preview and Excel,
            // this path asks for no confirmation and sets the row limit to 0.
            viewer.show(book, layout);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * プレビュー処理
     */
    protected void btnPreview_Click() {

        try {

            // 入力チェック
            if (!isInputCorrect()) {
                return;
            }

            // 確認ダイアログ
            if (!showConfirmMessage(mainView, "Q00011")) {
                // If the user declines the confirmation, nothing is requested.
                return;
            }

            // 抽出条件設定
            AccountPaymentBalanceBookGetterCondition condition = getCondition();

            // The manager method is chosen by name and its result is cast to byte[]. A result of
            // another type throws ClassCastException, which the catch below hands to errorHandler.
            byte[] data = (byte[]) request(AccountPaymentBalanceManager.class, "getReport", new Object[] { condition });

            // 抽出されたデータが無い場合
            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // The file name is the translated word for C02494 plus ".pdf".
            printer.preview(data, getWord("C02494") + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Excel出力処理
     */
    protected void btnExcel_Click() {

        try {

            // 入力チェック
            if (!isInputCorrect()) {
                return;
            }

            // 確認ダイアログ
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // 抽出条件設定
            AccountPaymentBalanceBookGetterCondition condition = getCondition();

            byte[] data = (byte[]) request(AccountPaymentBalanceManager.class, "getExcel", new Object[] { condition });

            // 抽出されたデータが無い場合
            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // Same request-and-check path as preview, except the bytes come from "getExcel" and
            // open under an ".xls" name.
            printer.preview(data, getWord("C02494") + ".xls");
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 入力チェック
     * 
     * @return boolean false：チェックエラー
     */
    protected boolean isInputCorrect() {

        // 必須チェック 伝票日付
        if (mainView.ctrlSlipDate.getValue() == null) {
            // Shows I00037 with C00606 as its argument, the same key the panel uses for the date
            // label, then puts the cursor in the date text.
            showMessage(mainView, "I00037", "C00606");
            mainView.ctrlSlipDate.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 抽出条件Setter
     * 
     * @return 抽出条件
     */
    protected AccountPaymentBalanceBookGetterCondition getCondition() {
        // A fresh condition is built on every call, so the three buttons never share state between
        // runs.
        AccountPaymentBalanceBookGetterCondition condition = new AccountPaymentBalanceBookGetterCondition();
        condition.setCompany(getCompany());

        // 対象年月FROM
        condition.setSlipDateFrom(DateUtil.getFirstDate(mainView.ctrlSlipDate.getValue()));
        // 対象年月TO
        condition.setSlipDateTo(DateUtil.getLastDate(mainView.ctrlSlipDate.getValue()));

        // 出力順の設定
        List<ManagementAngleSearchCondition> ma = new ArrayList<ManagementAngleSearchCondition>();
        // 取引先
        ManagementAngleSearchCondition maCustomer = new ManagementAngleSearchCondition();
        // From and to both get the single selected code, so the range covers that one code.
        // Whatever getCode returns when nothing is chosen is passed on unchanged.
        maCustomer.setManagementAngle(ManagementAngle.CUSTOMER);
        maCustomer.setCodeFrom(mainView.ctrlCustomer.getCode());
        maCustomer.setCodeTo(mainView.ctrlCustomer.getCode());
        // 品目
        ManagementAngleSearchCondition maItem = new ManagementAngleSearchCondition();
        maItem.setManagementAngle(ManagementAngle.ITEM);
        maItem.setCodeFrom(mainView.ctrlItem.getCode());
        maItem.setCodeTo(mainView.ctrlItem.getCode());

        // 取引先優先
        if (mainView.rdoCustomer.isSelected()) {
            // Both angle conditions are always sent; the radio choice decides only their order.
            // For example, customer selected gives [CUSTOMER, ITEM], otherwise [ITEM, CUSTOMER].
            ma.add(maCustomer);
            ma.add(maItem);
        } else {
            // 品目優先
            ma.add(maItem);
            ma.add(maCustomer);
        }

        condition.setManagementAngleSearchConditions(ma);

        // 伝票状況
        condition.setEntry(mainView.ctrlSlipStateSele.isEntry());
        // The entry and approve flags are copied straight from the selector's two checks.
        condition.setApprove(mainView.ctrlSlipStateSele.isApprove());

        // The department filter is taken as-is from the organization-unit control.
        condition.setDepartmentOutputCondition(mainView.ctrlOrganizationUnit.getDepartmentOutputCondition());
        return condition;
    }

    /**
     * @return 画面設定
     */
    protected TViewerLayout getViewerLayout() {
        // Returns a new layout on each call, so subclasses can supply another detail layout by
        // overriding this method.
        return new AccountPaymentViewerDateilLayout();
    }
}
