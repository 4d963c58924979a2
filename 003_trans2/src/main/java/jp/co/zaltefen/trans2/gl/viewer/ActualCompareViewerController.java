/*
 * Drives the comparison journal and balance viewer by wiring five buttons on the layout owned by
 * the parent frame, each wrapped in a wait cursor. The detail button clones the stored comparison
 * condition, fills unset management angles from the screen, narrows it to the selected row's
 * account and codes, and opens a new viewer with the result. The two ledger buttons build a
 * general ledger condition for the current or the comparison period from the stored condition plus
 * on-screen item and group fields. Preview and Excel send a clone of the stored condition to the
 * manager for report or spreadsheet bytes and open them through TPrinter.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.define.CompareType;
import jp.co.zaltefen.trans2.gl.model.balance.ActualCompareManager;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareBook;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareDetail;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareGetterCondition;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerBook;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerGetterCondition;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerManager;
import jp.co.zaltefen.trans2.model.item.DetailItem;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.SubItem;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 実績比較仕訳・残高照会
 */
public class ActualCompareViewerController extends TController {

    /** 親フレーム */
    protected TFrameViewer viewer;

    /** 画面 */
    protected ActualCompareViewerLayout layout;

    /** 条件 */
    protected BalanceCompareGetterCondition accountCondition;

    /**
     * コンストラクタ
     * 
     * @param viewer 親フレーム
     * @param condition 条件
     */
    public ActualCompareViewerController(TFrameViewer viewer, BalanceCompareGetterCondition condition) {
        this.viewer = viewer;
        this.accountCondition = condition;
        // The layout is not created here but taken from the controller already attached to the
        // parent frame, and the cast assumes that frame was built with this layout type.
        this.layout = (ActualCompareViewerLayout) viewer.controller.getLayout();
        // init runs last because it and addEvent read layout and accountCondition, which must
        // already be assigned.
        init();
    }

    /**
     * 初期化
     */
    protected void init() {
        addEvent();

        // 管理項目名称
        layout.ctrlManagementUnit.setSelectedAngleConditions(accountCondition.getManagementAngleSearchConditions());

        // With a Budget comparison, the button that opens the ledger for the comparison period is
        // turned off, while the other four buttons stay active.
        if (CompareType.Budget == accountCondition.getCompareType()) {
            layout.btnSource.setEnabled(false);
        }
    }

    /**
     * 部品取得
     * 
     * @return 代表Swing部品
     */
    @Override
    public Container getView() {
        // The representative component is the parent frame, not the layout.
        return viewer;
    }

    /**
     * イベント追加
     */
    protected void addEvent() {

        // Every listener follows the same pattern: wait cursor, handler, default cursor. Each
        // handler catches its own exceptions through errorHandler, so the cursor reset is reached
        // on those failures too. The work runs on the Swing event thread, so the frame is busy
        // until the handler returns.
        layout.btnDetail.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnDetail_Click();

                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        layout.btnTarget.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnTarget_Click();

                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        layout.btnSource.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnSource_Click();

                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        layout.btnPreview.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnPreview_Click();

                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        layout.btnExcel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnExcel_Click();

                viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * 仕訳画面レイアウト取得
     * 
     * @return 仕訳画面レイアウト
     */
    protected ActualCompareViewerLayout getViewerLayout() {
        // Returns a new layout on each call, so every detail window gets its own instance; being
        // protected, a subclass can return another layout.
        return new ActualCompareViewerLayout();
    }

    /**
     * 詳細ボタンクリック
     */
    protected void btnDetail_Click() {
        try {

            // 入力チェック
            if (!isInputCorrect()) {
                // Returns without a message of its own, because isInputCorrect has already shown
                // one.
                return;
            }

            // 検索条件
            BalanceCompareGetterCondition condition = getCondition();
            condition.setPageRowNo(0); // 全明細行

            // 検索
            BalanceCompareBook book = (BalanceCompareBook) request(getModelClass(), "get", condition);

            // A null or empty book shows message I00022 and opens no window.
            if (book == null || book.isEmpty()) {
                showMessage(viewer, "I00022");
                return;
            }

            // 画面レイアウト
            ActualCompareViewerLayout detailLayout = getViewerLayout();

            // 仕訳画面レイアウトに検索条件表示用
            detailLayout.setCondition(condition);

            // 表示
            TViewer detailViewer = TViewerFactory.getViewer();
            // The new window shows the book with a layout that carries the drill-down condition
            // for its own display.
            detailViewer.show(book, detailLayout);

        } catch (Exception e) {
            // Any exception, including one from the request, goes to errorHandler instead of
            // reaching the listener.
            errorHandler(e);
        }
    }

    /**
     * 入力チェック
     * 
     * @return true:OK
     */
    protected boolean isInputCorrect() {

        // 管理項目最終の選択チェック
        if (!layout.ctrlManagementUnit.isLastSelected()) {
            // The management unit's last level must be selected first; on failure the focus moves
            // to that control.
            showMessage(viewer, "I00041", "CBM0140");
            layout.ctrlManagementUnit.requestLastFocus();
            return false;
        }

        // 行選択チェック
        if (!layout.tbl.isSelectedRow()) {
            // A row must be selected, because getCondition reads the selected row's bean and would
            // have no row to read otherwise.
            showMessage(viewer, "I00043");
            return false;
        }

        return true;
    }

    /**
     * 詳細条件取得
     * 
     * @return 詳細条件
     */
    protected BalanceCompareGetterCondition getCondition() {

        // Taken from the stored condition, not the clone, so that later checks see which levels
        // were unset in the original search.
        List<ManagementAngleSearchCondition> accountAngles = accountCondition
            .getManagementAngleSearchConditions();

        // 条件クローン
        BalanceCompareGetterCondition condition = accountCondition.clone();

        // 選択行値
        int selectedRow = layout.tbl.getSelectedRow();
        // The whole detail bean for the row is stored in the BEAN column and supplies the account
        // and angle codes below.
        BalanceCompareDetail dtl = (BalanceCompareDetail) layout.tbl.getRowValueAt(selectedRow,
            ActualCompareViewerLayout.SC.BEAN);

        // This flag is what getGeneralLedgerCondition checks: when it is set, ledger items come
        // from the item fields on the screen instead of from the selected row.
        condition.setDrillDownDetail(true);

        // 管理項目の選択
        List<ManagementAngle> angles = layout.ctrlManagementUnit.getSelectedAngles();
        // Assumes both lists hold at least three entries. A slot keeps its angle when the
        // condition already has one, and takes the on-screen selection only when the condition's
        // angle is NONE. Example: condition [A, NONE, NONE] with screen [A, B, NONE] gives [A, B,
        // NONE].
        for (int i = 0; i < 3; i++) {
            ManagementAngle angle = angles.get(i);
            ManagementAngleSearchCondition angleCondition = condition.getManagementAngleSearchConditions().get(i);

            if (ManagementAngle.NONE == angleCondition.getManagementAngle()
                && ManagementAngle.NONE != angle) {
                angleCondition.setManagementAngle(angle);
            }
        }

        // 3番目の管理項目が未指定なら、選択行のコードで絞り込む
        if (ManagementAngle.NONE == accountAngles.get(2).getManagementAngle()) {
            // Rebuilds the list with fresh objects that copy only the angle, then adds at most one
            // code from the row per slot.
            List<ManagementAngleSearchCondition> angleConditions = new ArrayList<ManagementAngleSearchCondition>();
            for (int i = 0; i < 3; i++) {
                ManagementAngleSearchCondition bean = condition.getManagementAngleSearchConditions().get(i);

                ManagementAngleSearchCondition cond = new ManagementAngleSearchCondition();
                cond.setManagementAngle(bean.getManagementAngle());

                // Slot 0 takes the row's first code whenever it is non-empty. Slots 1 and 2 take
                // theirs only when the previous slot was set in the original condition. Example:
                // original [A, NONE, NONE] filled to [A, B, NONE] gives slot 0 the row's code 1
                // and slot 1 the row's code 2; slot 2 gets no code because the original slot 1 was
                // NONE.
                if (i == 2 && ManagementAngle.NONE != accountAngles.get(1).getManagementAngle()
                    && !Util.isNullOrEmpty(dtl.getManagementAngle3Code())) {

                    List<String> codes = new ArrayList<String>();
                    codes.add(dtl.getManagementAngle3Code());
                    cond.setOptionalCodes(codes);

                } else if (i == 1 && ManagementAngle.NONE != accountAngles.get(0).getManagementAngle()
                    && !Util.isNullOrEmpty(dtl.getManagementAngle2Code())) {

                    List<String> codes = new ArrayList<String>();
                    codes.add(dtl.getManagementAngle2Code());
                    cond.setOptionalCodes(codes);
                } else if (i == 0 && !Util.isNullOrEmpty(dtl.getManagementAngle1Code())) {

                    List<String> codes = new ArrayList<String>();
                    codes.add(dtl.getManagementAngle1Code());
                    cond.setOptionalCodes(codes);
                }

                angleConditions.add(cond);
            }

            // When the original third angle was set, this step is skipped and the cloned list
            // keeps the angles filled above with no row codes.
            condition.setManagementAngleSearchConditions(angleConditions);
        }

        // レベル
        ItemLevel level = ItemLevel.ITEM;

        // 選択行から勘定を取得
        Item item = new Item();
        // The level is the deepest non-empty code on the row, and a detail code is read only when
        // a sub code exists. Example: sub code S with an empty detail code gives ITEM then
        // SUBITEM, so the level is SUBITEM.
        item.setCode(dtl.getItemCode());
        if (!Util.isNullOrEmpty(dtl.getSubItemCode())) {
            level = ItemLevel.SUBITEM;

            SubItem subItem = new SubItem();
            subItem.setCode(dtl.getSubItemCode());

            item.setSubItem(subItem);

            if (!Util.isNullOrEmpty(dtl.getDetailItemCode())) {
                level = ItemLevel.DETAILITEM;

                DetailItem detailItem = new DetailItem();
                detailItem.setCode(dtl.getDetailItemCode());

                subItem.setDetailItem(detailItem);
            }

        }

        List<Item> list = new ArrayList<Item>();
        list.add(item);

        // Narrows the search to this single account, and the level set next replaces the level
        // copied by the clone.
        condition.setOptionalItems(list);
        condition.setItemLevel(level);

        return condition;
    }

    /**
     * 当期総勘定元帳ボタンクリック
     */
    protected void btnTarget_Click() {
        // true selects the stored current-period dates; btnSource_Click passes false for the
        // comparison dates.
        showGeneralLedgerViewer(true);
    }

    /**
     * 比較先総勘定元帳ボタンクリック
     */
    protected void btnSource_Click() {
        showGeneralLedgerViewer(false);
    }

    /**
     * 総勘定元帳ViewerをisTargetの条件で表示
     * 
     * @param isTarget true:当期
     */
    protected void showGeneralLedgerViewer(boolean isTarget) {
        try {

            // 行選択
            if (!layout.tbl.isSelectedRow()) {
                // Only a row selection is checked here; unlike isInputCorrect, this path does not
                // check the management unit.
                showMessage(viewer, "I00043");
                return;
            }

            // 検索条件
            GeneralLedgerGetterCondition condition = getGeneralLedgerCondition(isTarget);
            condition.setPageRowNo(0); // 全明細行

            // 検索
            GeneralLedgerBook book = (GeneralLedgerBook) request(getGeneralLedgerManagerClass(), "get", condition);

            if (book == null || book.isEmpty()) {
                showMessage(viewer, "I00022");
                return;
            }

            // The title is passed through getWord before the viewer opens, so the window shows the
            // converted title.
            book.setTitle(getWord(book.getTitle()));

            // 画面レイアウト
            GeneralLedgerViewerLayout ledgerLayout = getGeneralLedgerViewerLayout();

            // 表示
            TViewer ledgerViewer = TViewerFactory.getViewer();
            ledgerViewer.show(book, ledgerLayout);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 総勘定元帳検索条件取得
     * 
     * @param isTarget
     * @return 総勘定元帳検索条件
     */
    protected GeneralLedgerGetterCondition getGeneralLedgerCondition(boolean isTarget) {
        // Created through the overridable factory method, with the company taken from getCompany
        // rather than from the stored condition.
        GeneralLedgerGetterCondition condition = createGeneralLedgerCondition();
        condition.setCompany(getCompany());

        // 日付
        if (isTarget) {
            condition.setDateFrom(accountCondition.getDateFrom());
            // The end date goes through DateUtil.getLastDate, while the start date is copied
            // unchanged. The else branch does the same with the comparison dates.
            condition.setDateTo(DateUtil.getLastDate(accountCondition.getDateTo()));
        } else {
            condition.setDateFrom(accountCondition.getCompareDateFrom());
            condition.setDateTo(DateUtil.getLastDate(accountCondition.getCompareDateTo()));
        }

        // 出力条件・科目レベル・科目体系
        condition.setOutputCondition(accountCondition.getOutputCondition());
        // This item level stays only in the drill-down branch; the row branch overwrites it with
        // the row's level.
        condition.setItemLevel(accountCondition.getItemLevel());
        condition.setItemOrganization(accountCondition.getItemOrganization());

        // In a drill-down window the account comes from the item fields on the screen; otherwise
        // it comes from the selected row, built the same way as in getCondition.
        if (accountCondition.isDrillDownDetail()) {

            // The sub item is read only when the item is filled, and the detail item only when the
            // sub item is filled. If the item field is empty, no optional items are set. This
            // branch never changes the level.
            if (!Util.isNullOrEmpty(layout.ctrlItem.getValue())) {
                Item item = new Item();
                item.setCode(layout.ctrlItem.getValue());

                if (!Util.isNullOrEmpty(layout.ctrlSubItem.getValue())) {
                    SubItem subItem = new SubItem();
                    subItem.setCode(layout.ctrlSubItem.getValue());
                    item.setSubItem(subItem);

                    if (!Util.isNullOrEmpty(layout.ctrlDetailItem.getValue())) {
                        DetailItem detailItem = new DetailItem();
                        detailItem.setCode(layout.ctrlDetailItem.getValue());
                        subItem.setDetailItem(detailItem);
                    }
                }

                List<Item> list = new ArrayList<Item>();
                list.add(item);

                condition.setOptionalItems(list);
            }

        } else {

            // 選択行値
            int selectedRow = layout.tbl.getSelectedRow();
            // Builds the account from the row and derives the level from the deepest non-empty
            // code, as in getCondition.
            BalanceCompareDetail dtl = (BalanceCompareDetail) layout.tbl.getRowValueAt(selectedRow,
                ActualCompareViewerLayout.SC.BEAN);

            // レベル
            ItemLevel level = ItemLevel.ITEM;

            // 選択行から勘定を取得
            Item item = new Item();
            item.setCode(dtl.getItemCode());
            if (!Util.isNullOrEmpty(dtl.getSubItemCode())) {
                level = ItemLevel.SUBITEM;

                SubItem subItem = new SubItem();
                subItem.setCode(dtl.getSubItemCode());

                item.setSubItem(subItem);

                if (!Util.isNullOrEmpty(dtl.getDetailItemCode())) {
                    level = ItemLevel.DETAILITEM;

                    DetailItem detailItem = new DetailItem();
                    detailItem.setCode(dtl.getDetailItemCode());

                    subItem.setDetailItem(detailItem);
                }
            }

            List<Item> list = new ArrayList<Item>();
            list.add(item);

            condition.setOptionalItems(list);
            condition.setItemLevel(level);
        }

        // 管理項目
        List<ManagementAngleSearchCondition> accountAngles = accountCondition
            .getManagementAngleSearchConditions();

        // The angles are read from a clone, and new condition objects copy only the angle. Each
        // slot set in the stored condition gets the value of its matching group field as its only
        // code; unlike getCondition, a slot depends only on itself and the code comes from the
        // screen, not the row.
        List<ManagementAngleSearchCondition> conds = accountCondition.clone()
            .getManagementAngleSearchConditions();

        List<ManagementAngleSearchCondition> angleConditions = new ArrayList<ManagementAngleSearchCondition>();
        for (int i = 0; i < 3; i++) {
            ManagementAngleSearchCondition bean = conds.get(i);

            ManagementAngleSearchCondition cond = new ManagementAngleSearchCondition();
            cond.setManagementAngle(bean.getManagementAngle());

            if (i == 0 && ManagementAngle.NONE != accountAngles.get(0).getManagementAngle()) {

                List<String> codes = new ArrayList<String>();
                codes.add(layout.ctrlGroup1.getValue());
                cond.setOptionalCodes(codes);

            } else if (i == 1 && ManagementAngle.NONE != accountAngles.get(1).getManagementAngle()) {

                List<String> codes = new ArrayList<String>();
                codes.add(layout.ctrlGroup2.getValue());
                cond.setOptionalCodes(codes);
            } else if (i == 2 && ManagementAngle.NONE != accountAngles.get(2).getManagementAngle()) {

                List<String> codes = new ArrayList<String>();
                codes.add(layout.ctrlGroup3.getValue());
                cond.setOptionalCodes(codes);
            }

            angleConditions.add(cond);
        }

        condition.setManagementAngleSearchConditions(angleConditions);

        // その他
        condition.setEntry(accountCondition.isEntry());
        // The remaining filters are copied one by one; any setting of the stored condition not
        // copied in this method does not reach the ledger search.
        condition.setApprove(accountCondition.isApprove());
        condition.setSettlementStage(accountCondition.getSettlementStage());
        condition.setByCurrency(accountCondition.isByCurrency());
        condition.setCurrency(accountCondition.getCurrency());
        condition.setAccountBook(accountCondition.getAccountBook());
        condition.setCurrencyType(accountCondition.getCurrencyType());

        return condition;
    }

    /**
     * 帳票プレビューボタンクリック
     */
    protected void btnPreview_Click() {
        try {

            // Nothing is searched unless the user confirms message Q00011.
            if (!showConfirmMessage(viewer, "Q00011")) {
                return;
            }

            // 検索条件
            BalanceCompareGetterCondition condition = accountCondition.clone();
            // The report uses page row number 32, while the detail, ledger and Excel searches use
            // 0.
            condition.setPageRowNo(32);

            // 検索
            byte[] data = (byte[]) request(getModelClass(), "getReport", condition);

            if (data == null || data.length == 0) {
                showMessage(viewer, "I00022");
                return;
            }

            // プレビュー
            TPrinter printer = new TPrinter();
            // The PDF bytes are opened under the frame title with .pdf appended.
            printer.preview(data, viewer.getTitle() + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * EXCELボタンクリック
     */
    protected void btnExcel_Click() {
        try {

            if (!showConfirmMessage(viewer, "Q00011")) {
                return;
            }

            // 検索条件
            BalanceCompareGetterCondition condition = accountCondition.clone();
            condition.setPageRowNo(0); // 全明細行

            // 検索
            byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

            if (data == null || data.length == 0) {
                showMessage(viewer, "I00022");
                return;
            }

            // プレビュー
            TPrinter printer = new TPrinter();
            // The spreadsheet bytes go through the same preview call, with .xls appended to the
            // frame title.
            printer.preview(data, viewer.getTitle() + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 総勘定元帳検索条件を取得します．
     * 
     * @return 総勘定元帳検索条件
     */
    protected GeneralLedgerGetterCondition createGeneralLedgerCondition() {
        // Returns a new empty condition on each call; getGeneralLedgerCondition fills it.
        return new GeneralLedgerGetterCondition();
    }

    /**
     * @return 実績比較仕訳・残高マネージャ取得
     */
    protected Class getModelClass() {
        // The manager class passed to request with the method names get, getReport and getExcel.
        return ActualCompareManager.class;
    }

    /**
     * @return 総勘定元帳マネージャ取得
     */
    protected Class getGeneralLedgerManagerClass() {
        // The manager class used only by showGeneralLedgerViewer, with the method name get.
        return GeneralLedgerManager.class;
    }

    /**
     * 総勘定元帳画面レイアウト取得
     * 
     * @return 総勘定元帳画面レイアウト
     */
    protected GeneralLedgerViewerLayout getGeneralLedgerViewerLayout() {
        // Returns a new ledger layout for each ledger window.
        return new GeneralLedgerViewerLayout();
    }

}
