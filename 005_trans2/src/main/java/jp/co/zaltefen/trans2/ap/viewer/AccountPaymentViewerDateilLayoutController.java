/*
 * Handles the drill-down button of the detailed accounts-payable balance viewer. On a click, only
 * a selected lower detail row goes further. Its two axis codes narrow a new detail-book condition,
 * built from the balance condition, that is sent to the server manager's get method. The result
 * opens in a new viewer, or message I00022 is shown when nothing is found.
 */
package jp.co.zaltefen.trans2.ap.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookDetail;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookGetterCondition;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBook;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookGetterCondition;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 買掛金残高表（詳細）Viewerのコントローラ
 */
public class AccountPaymentViewerDateilLayoutController extends TController {

    /** ビューア */
    protected TFrameViewer viewer;

    /** ビューアレイアウト */
    protected AccountPaymentViewerDateilLayout layout;

    /** 残高表共通条件クラス */
    protected AccountPaymentBalanceBookGetterCondition accountCondition;

    /**
     * コンストラクタ
     * @param viewer
     * @param condition
     */
    public AccountPaymentViewerDateilLayoutController(TFrameViewer viewer,
            AccountPaymentBalanceBookGetterCondition condition) {
        this.viewer = viewer;
        this.accountCondition = condition;
        // The layout comes from the viewer's controller rather than a parameter. init runs only
        // after all three fields are set, because addEvent reads layout.
        this.layout = (AccountPaymentViewerDateilLayout) viewer.controller.getLayout();

        init();
    }

    /**
     * 初期化処理
     */
    protected void init() {
        // イベント追加
        addEvent();
    }

    /**
     * イベント追加
     */
    protected void addEvent() {

        // ドリルダウンボタン
        layout.btnDrillDown.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The wait cursor covers only the synchronous click handling. btnDrillDown_Click
                // passes its exceptions to errorHandler, so control normally reaches the cursor
                // reset.
                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDrillDown_Click();
                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * ドリルダウンボタン
     */
    protected void btnDrillDown_Click() {

        try {

            // Sum rows return without a request. Their code cells are empty, so there would be no
            // codes to search for.
            AccountPaymentBalanceBookDetail.RowType rowType = (AccountPaymentBalanceBookDetail.RowType) layout.tbl.getSelectedRowValueAt(AccountPaymentViewerDateilLayout.SC.rowType);
            if (AccountPaymentBalanceBookDetail.RowType.detailLower != rowType) {
                return;
            }

            // 検索条件
            AccountPaymentBalanceDetailBookGetterCondition condition = getCondition(accountCondition);

            // サーバでDB抽出処理
            AccountPaymentBalanceDetailBook book = (AccountPaymentBalanceDetailBook) request(AccountPaymentBalanceManager.class,
                    "get",
                    new Object[] { condition });

            // A null or empty book shows message I00022 and opens no viewer.
            if (book == null || book.isEmpty()) {
                showMessage(viewer, "I00022");
                return;
            }
            // The book's title is passed through getWord before it is displayed.
            book.setTitle(getWord(book.getTitle()));

            // ドリルダウン帳票のビューアーレイアウト
            AccountPaymentDetailViewerLayout layout = getViewerLayout();

            // Viewerに帳票とレイアウトを設定
            TViewer viewer = TViewerFactory.getViewer();
            // This viewer is a new one from TViewerFactory, shadowing the field. It shows the
            // drill-down book with a fresh AccountPaymentDetailViewerLayout.
            viewer.show(book, layout);

        } catch (Exception e) {
            // Any exception from the request, the casts or the viewer goes to errorHandler instead
            // of reaching the listener.
            errorHandler(e);
        }
    }

    /**
     * 帳票クラス取得
     * @return 帳票クラス
     */
    protected AccountPaymentDetailViewerLayout getViewerLayout() {
        return new AccountPaymentDetailViewerLayout();
    }

    /**
     * 検索条件取得
     * @param accountCondition 残高表共通条件クラス
     * @return 検索条件
     */
    protected AccountPaymentBalanceDetailBookGetterCondition getCondition(AccountPaymentBalanceBookGetterCondition accountCondition) {

        AccountPaymentBalanceDetailBookGetterCondition condition = new AccountPaymentBalanceDetailBookGetterCondition();

        condition.setCompany(accountCondition.getCompany());
        // The detail search takes a single slip date. It is the getLastDate value of the balance
        // condition's to date, the same end date drawHeader shows.
        condition.setSlipDate(DateUtil.getLastDate(accountCondition.getSlipDateTo()));
        condition.setEntry(accountCondition.isEntry());
        condition.setApprove(accountCondition.isApprove());
        condition.setDepartmentOutputCondition(accountCondition.getDepartmentOutputCondition());

        // The codes are read from the table's current selection, so this must run while the
        // drill-down row is still selected.
        String code1 = (String) layout.tbl.getSelectedRowValueAt(AccountPaymentViewerDateilLayout.SC.group1Code);
        String code2 = (String) layout.tbl.getSelectedRowValueAt(AccountPaymentViewerDateilLayout.SC.group2Code);

        ManagementAngleSearchCondition man1 = new ManagementAngleSearchCondition();
        man1.setManagementAngle(accountCondition.getManagementAngleSearchConditions().get(0).getManagementAngle());
        // Setting from and to to the same code narrows each axis to exactly the selected row's
        // code. The axis types are copied in their original order, index 0 then index 1.
        man1.setCodeFrom(code1);
        man1.setCodeTo(code1);
        ManagementAngleSearchCondition man2 = new ManagementAngleSearchCondition();
        man2.setManagementAngle(accountCondition.getManagementAngleSearchConditions().get(1).getManagementAngle());
        man2.setCodeFrom(code2);
        man2.setCodeTo(code2);

        List<ManagementAngleSearchCondition> ma = new ArrayList<ManagementAngleSearchCondition>();
        ma.add(man1);
        ma.add(man2);

        condition.setManagementAngleSearchConditions(ma);
        condition.setMaxRowCount(0);

        return condition;
    }
}
