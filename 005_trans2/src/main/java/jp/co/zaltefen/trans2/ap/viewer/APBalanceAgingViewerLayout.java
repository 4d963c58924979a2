/*
 * Builds the Swing screen for the payable aging book, whose balances are split into 0–15, 16–30,
 * 31–60, 61–90 and 91+ day columns in both local and base currency, and fills it from the book's
 * data. init reads the display condition from the book first. initComponent then creates the
 * controls and table columns, allocateComponent places them on the frame's panels, and the
 * controller is created last to hook up the drill-down button. The condition's book type decides
 * whether the four slip columns and the drill-down button exist, and drawHeader and drawDetail
 * read the same condition again when showing a result. drawDetail appends cell values in exactly
 * the column order that initComponent defines.
 */
package jp.co.zaltefen.trans2.ap.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingBook;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingCondition;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingDetail;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingHeader;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;

/**
 * 買掛帳（年齢表・年齢表明細）のViewerコンポーネント
 */
public class APBalanceAgingViewerLayout extends TViewerLayout {

    /** 部門コード */
    protected TLabelField ctrlDepartmentCode = null;

    /** 部門略名 */
    protected TTextField ctrlDepartmentName = null;

    /** 伝票日付 */
    protected TLabelPopupCalendar ctrlSlipDate;

    /** 組織コード */
    protected TLabelField ctrlOrganizationCode = null;

    /** 何部以下を含めるか */
    protected TLabelField ctrlDepCode = null;

    /** 再表示 */
    protected TLabelField ctrlUpdate = null;

    /** セパレータ */
    protected JSeparator sep = null;

    /** ドリルダウン */
    public TButton btnDrillDown = null;

    /** メイン帳票エリア */
    protected TTable tbl = null;

    /** 画面表示用の条件 */
    protected APBalanceAgingCondition condition;

    /** 画面コントローラー */
    protected APBalanceAgingViewerLayoutController controller;

    /**
     * スプレッドシートの列
     */
    public static enum SC {

        /** 得意先コード */
        CUSTOMER_CODE,

        /** 得意先名 */
        CUSTOMER_NAME,

        /** 事業所名 */
        OFFICE_NAME,

        /** 通貨コード */
        CURRENCY_CODE,

        /** 伝票番号 */
        DEN_NO,

        /** 伝票日付 */
        DEN_DATE,

        /** 請求書番号 */
        SEI_NO,

        /** 請求書日付 */
        SEI_DATE,

        /** 残高_基軸 */
        BALANCE_SUM,

        /** 0から15日 */
        BALANCE_0_15,

        /** 16から30日 */
        BALANCE_16_30,

        /** 31から60日 */
        BALANCE_31_60,

        /** 61から90日 */
        BALANCE_61_90,

        /** 91日以降 */
        BALANCE_91_,

        /** 残高_現地 */
        BALANCE_IN_SUM,

        /** 0から15日 */
        BALANCE_IN_0_15,

        /** 16から30日 */
        BALANCE_IN_16_30,

        /** 31から60日 */
        BALANCE_IN_31_60,

        /** 61から90日 */
        BALANCE_IN_61_90,

        /** 91日以降 */
        BALANCE_IN_91_,

        /** 行の種別 */
        ROW_TYPE,
    }

    /**
     * Viewer内部の初期化、コントロールのdisable、初期化を行う
     *
     * @param viewer
     */
    public void init(TFrameViewer viewer) {
        // The condition must be read first because initComponent and allocateComponent both branch
        // on its book type.
        condition = ((APBalanceAgingBook) getBook()).getCondition();
        initComponent();
        allocateComponent(viewer);

        // Created last because the controller's constructor fetches this layout through the viewer
        // and attaches a listener to btnDrillDown, which only exists after initComponent has run.
        controller = new APBalanceAgingViewerLayoutController(viewer, condition);
    }

    /**
     * コントロールの初期化
     */
    protected void initComponent() {

        // ドリルダウン
        btnDrillDown = new TButton();
        
        // 部門コード
        ctrlDepartmentCode = new TLabelField();

        // 部門略名
        ctrlDepartmentName = new TTextField();

        // 組織コード
        ctrlOrganizationCode = new TLabelField();

        // 何部以下を含めるか
        ctrlDepCode = new TLabelField();

        // 伝票日付
        ctrlSlipDate = new TLabelPopupCalendar();

        // 再表示
        ctrlUpdate = new TLabelField();

        sep = new JSeparator();

        // テーブル
        tbl = new TTable();

        // Columns are added in display order, which differs from the SC declaration order:
        // local-currency balances come before base-currency ones. drawDetail appends values in
        // this same order, so any column added, removed or moved here needs the matching change
        // there.
        tbl.addColumn(SC.CUSTOMER_CODE, getWord("CAG023"), 60);// 得意先ｺｰﾄﾞ
        tbl.addColumn(SC.CUSTOMER_NAME, getWord("CAG043"), 150);// 略称名漢字
        tbl.addColumn(SC.OFFICE_NAME, getWord("CAG044"), 150);
        tbl.addColumn(SC.CURRENCY_CODE, getWord("CAG025"), 60, SwingConstants.CENTER);// 通貨

        // 詳細の場合のみ表示
        if (condition.getBookType() == APBalanceAgingCondition.BookType.DETAIL) {
            // Only the DETAIL book gets these four slip columns, so a DETAIL table has 21 columns
            // (4 + 4 + 6 + 6 + 1) and any other book type has 17.
            tbl.addColumn(SC.DEN_NO, getWord("CAG026"), 100, SwingConstants.LEFT);// 伝票番号
            tbl.addColumn(SC.DEN_DATE, getWord("CAG027"), 100, SwingConstants.CENTER);// 伝票日付
            tbl.addColumn(SC.SEI_NO, getWord("CAG028"), 100, SwingConstants.LEFT);// 請求書番号
            tbl.addColumn(SC.SEI_DATE, getWord("CAG029"), 100, SwingConstants.CENTER);// 請求書日付
        }

        tbl.addColumn(SC.BALANCE_IN_SUM, getWord("CAG031"), 120, SwingConstants.RIGHT);// 残高合計(現地通貨)
        tbl.addColumn(SC.BALANCE_IN_0_15, getWord("CAG037"), 120, SwingConstants.RIGHT);
        tbl.addColumn(SC.BALANCE_IN_16_30, getWord("CAG038"), 120, SwingConstants.RIGHT);
        tbl.addColumn(SC.BALANCE_IN_31_60, getWord("CAG039"), 120, SwingConstants.RIGHT);
        tbl.addColumn(SC.BALANCE_IN_61_90, getWord("CAG040"), 120, SwingConstants.RIGHT);
        tbl.addColumn(SC.BALANCE_IN_91_, getWord("CAG041"), 120, SwingConstants.RIGHT);

        tbl.addColumn(SC.BALANCE_SUM, getWord("CAG030"), 120, SwingConstants.RIGHT);// 残高合計(基軸通貨)
        tbl.addColumn(SC.BALANCE_0_15, getWord("CAG032"), 120, SwingConstants.RIGHT);
        tbl.addColumn(SC.BALANCE_16_30, getWord("CAG033"), 120, SwingConstants.RIGHT);
        tbl.addColumn(SC.BALANCE_31_60, getWord("CAG034"), 120, SwingConstants.RIGHT);
        tbl.addColumn(SC.BALANCE_61_90, getWord("CAG035"), 120, SwingConstants.RIGHT);
        tbl.addColumn(SC.BALANCE_91_, getWord("CAG036"), 120, SwingConstants.RIGHT);

        // The last column carries each row's RowType object rather than text;
        // APBalanceAgingViewerLayoutController reads it back from the selected row to decide
        // whether drill-down applies.
        tbl.addColumn(SC.ROW_TYPE, "", -1, false);
    }

    /**
     * 画面構築を行う。<BR>
     */
    protected void allocateComponent(TFrameViewer frame) {

        // ドリルダウン
        btnDrillDown.setLangMessageID("C10017");
        // F11 is the keyboard shortcut, and preferred, maximum and minimum size are all 110 x 25
        // so the button keeps one fixed size.
        btnDrillDown.setShortcutKey(KeyEvent.VK_F11);
        btnDrillDown.setPreferredSize(new Dimension(110, 25));
        btnDrillDown.setMaximumSize(new Dimension(110, 25));
        btnDrillDown.setMinimumSize(new Dimension(110, 25));
        // The cell gets full weight in both directions, is anchored east and has a 10-pixel right
        // inset, which pushes the button toward the right edge of the top panel.
        GridBagConstraints gc = new GridBagConstraints();
        gc.insets = new Insets(0, 0, 0, 10);
        gc.weightx = 1;
        gc.weighty = 1;
        gc.anchor = GridBagConstraints.EAST;

        // 詳細の場合のみ表示
        if (condition.getBookType() == APBalanceAgingCondition.BookType.DETAIL) {
            // The button is added only for the DETAIL book, and the controller registers its click
            // handler only for DETAIL too, so other book types have neither the button on screen
            // nor a handler.
            frame.pnlTopAdd.add(btnDrillDown, gc);
        }

        // ヘッダ部
        frame.pnlHeader.setLayout(null);
        // With a null layout every header control is positioned in pixels by setLocation. The
        // panel is fixed at 80 pixels tall, which fits the three rows placed at y = 10, 30 and 50.
        frame.pnlHeader.setPreferredSize(new Dimension(0, 80));
        frame.pnlHeader.setMaximumSize(new Dimension(0, 80));
        frame.pnlHeader.setMinimumSize(new Dimension(0, 80));
        frame.pnlHeader.setBackground(new Color(250, 250, 250));

        // 部門コード
        ctrlDepartmentCode.setEditable(false);
        // Making the control and its inner field non-opaque lets the header's light grey
        // background show through.
        ctrlDepartmentCode.setOpaque(false);
        ctrlDepartmentCode.getField().setOpaque(false);
        // Every labelled header control uses a 75-pixel label, so their fields start at the same
        // offset within each control.
        ctrlDepartmentCode.setLabelSize(75);
        ctrlDepartmentCode.setFieldSize(80);
        ctrlDepartmentCode.setLangMessageID("CAG013"); // Dep Code:
        ctrlDepartmentCode.setLocation(10, 10);
        frame.pnlHeader.add(ctrlDepartmentCode);

        // 部門略名
        ctrlDepartmentName.setEditable(false);
        ctrlDepartmentName.setOpaque(false);
        ctrlDepartmentName.setSize(150, 20);
        // Placed directly to the right of the department code control, so this must run after that
        // control's label size, field size and location are set.
        ctrlDepartmentName.setLocation(ctrlDepartmentCode.getX() + ctrlDepartmentCode.getWidth(), 10);
        frame.pnlHeader.add(ctrlDepartmentName);

        // 組織コード
        ctrlOrganizationCode.setEditable(false);
        ctrlOrganizationCode.setOpaque(false);
        ctrlOrganizationCode.getField().setOpaque(false);
        ctrlOrganizationCode.setFieldSize(230);
        ctrlOrganizationCode.setLabelSize(75);
        ctrlOrganizationCode.setLangMessageID("CAG012"); // Dep Org:
        ctrlOrganizationCode.setLocation(10, 30);
        frame.pnlHeader.add(ctrlOrganizationCode);

        // 何部以下を含めるか
        ctrlDepCode.setEditable(false);
        ctrlDepCode.setOpaque(false);
        ctrlDepCode.getField().setOpaque(false);
        ctrlDepCode.setFieldSize(175);
        ctrlDepCode.setLabelSize(75);
        ctrlDepCode.setLangMessageID("CAG016"); // 部以下を含める
        // Sits on the second row at x = 325, beside the organization code.
        ctrlDepCode.setLocation(325, 30);
        frame.pnlHeader.add(ctrlDepCode);

        // 再表示
        ctrlUpdate.setEditable(false);
        ctrlUpdate.setOpaque(false);
        ctrlUpdate.getField().setOpaque(false);
        ctrlUpdate.setFieldSize(230);
        ctrlUpdate.setLabelSize(75);
        ctrlUpdate.setLangMessageID("CAG019");// 再表示:
        ctrlUpdate.setLocation(10, 50);
        frame.pnlHeader.add(ctrlUpdate);

        // 伝票日付
        ctrlSlipDate.setEditable(false);
        ctrlSlipDate.setOpaque(false);
        ctrlSlipDate.setLabelSize(75);
        // The width is 150 pixels plus getCalendarSize() plus 5 pixels. The control sits on the
        // first row at x = 288.
        ctrlSlipDate.setSize(150 + ctrlSlipDate.getCalendarSize() + 5, 20);
        ctrlSlipDate.setLocation(288, 10);
        ctrlSlipDate.setLangMessageID("CAG045");
        frame.pnlHeader.add(ctrlSlipDate);

        // メイン帳票部
        frame.pnlDetail.setLayout(new GridBagLayout());

        // スプレッドシート
        tbl.setSortOff();

        // Each book type gets its own table key name, set before restoreTable runs at the end of
        // this method.
        String title = "";
        if (condition.getBookType() == APBalanceAgingCondition.BookType.DETAIL) {
            title = "APAgingDetail";
        } else {
            title = "APAgingList";
        }
        tbl.setTableKeyName(title);
        tbl.addSpreadSheetSelectChange(btnDrillDown);

        // A fresh constraints object makes the table fill its cell both ways with full weight, so
        // it takes the spare space in the detail panel, inset 10 pixels top and bottom and 20 at
        // the sides.
        gc = new GridBagConstraints();
        gc.weightx = 1;
        gc.weighty = 1;
        gc.gridy = 1;
        gc.insets = new Insets(10, 20, 10, 20);
        gc.fill = GridBagConstraints.BOTH;
        frame.pnlDetail.add(tbl, gc);

        tbl.restoreTable();
    }

    /**
     * ヘッダ欄の描画
     *
     * @param header
     */
    public void drawHeader(LedgerSheetHeader header) {

        // The cast assumes the header is an APBalanceAgingHeader, and only the department code and
        // short name come from it; the rest comes from the stored condition. The re-display text
        // puts CAG020 and/or CAG021 in front of CAG022, joined by full-width spaces, according to
        // the entry and approve flags. For example, entry set and approve unset gives CAG020,
        // space, CAG022, and neither flag set gives CAG022 alone.
        APBalanceAgingHeader h = (APBalanceAgingHeader) header;

        // 部門コード
        ctrlDepartmentCode.setValue(h.getDepartmentCode());
        // 部門略名
        ctrlDepartmentName.setValue(h.getDepartmentNameS());

        // 組織コード
        ctrlOrganizationCode.setValue(condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());
        // 何部以下を含めるか
        if (condition.getDepartmentOutputCondition().isIncludeUnderDepartment()) {
            ctrlDepCode.setValue(getWord("CAG017")); // する
        } else {
            ctrlDepCode.setValue(getWord("CAG018")); // しない
        }
        // 伝票日付
        ctrlSlipDate.setValue(condition.getSlipDate());

        // 再表示
        if (condition.isApprove() && !condition.isEntry()) {
            // 未確定
            ctrlUpdate.setValue(getWord("CAG021") + "　" + getWord("CAG022"));

        } else if (condition.isEntry() && !condition.isApprove()) {
            // 未入力
            ctrlUpdate.setValue(getWord("CAG020") + "　" + getWord("CAG022"));

        } else if (condition.isApprove() && condition.isEntry()) {
            // 未入力 未確定
            ctrlUpdate.setValue(getWord("CAG020") + "　" + getWord("CAG021") + "　" + getWord("CAG022"));

        } else {
            // どちらも指定なしの場合
            ctrlUpdate.setValue(getWord("CAG022"));
        }

    }

    /**
     * 明細の描画
     *
     * @param detail
     */
    public void drawDetail(List<LedgerSheetDetail> detail) {
        tbl.removeRow();
        tbl.restoreTable();

        // 基軸通貨の小数桁
        int keyDecPoint = condition.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

        // 明細行を表示
        for (int i = 0; i < detail.size(); i++) {

            // The cast assumes each element is an APBalanceAgingDetail. The list mirrors the
            // columns from initComponent: 21 values for a DETAIL book and 17 otherwise.
            APBalanceAgingDetail row = (APBalanceAgingDetail) detail.get(i);
            List<Object> list = new ArrayList<Object>();

            ////////////////////////////////////////////////////////////////////////////////////////////////
            // 補助科目(マスタ表示用に出力)
            ////////////////////////////////////////////////////////////////////////////////////////////////
            // サマリ行のみ、伝票情報以外を表示
            if (row.getRowType() == APBalanceAgingDetail.RowType.SUMMARY) {
                // Only SUMMARY rows fill the customer code, name and office; every other row type
                // gets three empty strings, which keeps those cells blank and the later values in
                // position.
                list.add(row.getCustomerCode());
                list.add(row.getCustomerNameS());
                list.add(row.getOfficeName());
            } else {
                // 伝票明細の場合は、すべて空文字を設定
                list.add("");
                list.add("");
                list.add("");
            }

            // 通貨コード
            list.add(row.getCurrencyCode());

            ////////////////////////////////////////////////////////////////////////////////////////////////
            // 伝票情報
            ////////////////////////////////////////////////////////////////////////////////////////////////
            // 詳細モードのみ列があり、詳細行の場合のみ値を設定
            if (condition.getBookType() == APBalanceAgingCondition.BookType.DETAIL) {
                // Slip columns exist only for the DETAIL book, so nothing is appended for other
                // book types. Within a DETAIL book, only DETAIL rows fill them, and other rows get
                // four empty strings to keep the positions aligned.
                if (row.getRowType() == APBalanceAgingDetail.RowType.DETAIL) {

                    list.add(row.getDenNo());
                    list.add(DateUtil.toYMDString(row.getDenDate()));
                    list.add(row.getSeiNo());
                    list.add(DateUtil.toYMDString(row.getSeiDate()));
                } else {
                    list.add("");
                    list.add("");
                    list.add("");
                    list.add("");
                }
            }

            ////////////////////////////////////////////////////////////////////////////////////////////////
            // 残高(現地)
            ////////////////////////////////////////////////////////////////////////////////////////////////
            // 日付情報（現地）
            list.add(NumberFormatUtil.formatNumber(row.getBalanceInSum(), row.getDecimalPoint())); // 残高合計
            // Local-currency amounts use each row's own decimal places, while the base-currency
            // amounts below all use keyDecPoint. For example, a row whose decimal point is 2,
            // under a key currency whose decimal point is 0, is formatted with 2 places in these
            // six columns and with 0 in the next six.
            list.add(NumberFormatUtil.formatNumber(row.getBalanceIn0_15(), row.getDecimalPoint())); // 0-15
            list.add(NumberFormatUtil.formatNumber(row.getBalanceIn16_30(), row.getDecimalPoint())); // 16-30
            list.add(NumberFormatUtil.formatNumber(row.getBalanceIn31_60(), row.getDecimalPoint())); // 31-60
            list.add(NumberFormatUtil.formatNumber(row.getBalanceIn61_90(), row.getDecimalPoint())); // 61-90
            list.add(NumberFormatUtil.formatNumber(row.getBalanceIn91_(), row.getDecimalPoint())); // 91-

            ////////////////////////////////////////////////////////////////////////////////////////////////
            // 残高(基軸)　条件に依存なし
            ////////////////////////////////////////////////////////////////////////////////////////////////
            list.add(NumberFormatUtil.formatNumber(row.getBalanceSum(), keyDecPoint));
            list.add(NumberFormatUtil.formatNumber(row.getBalance0_15(), keyDecPoint));
            list.add(NumberFormatUtil.formatNumber(row.getBalance16_30(), keyDecPoint));
            list.add(NumberFormatUtil.formatNumber(row.getBalance31_60(), keyDecPoint));
            list.add(NumberFormatUtil.formatNumber(row.getBalance61_90(), keyDecPoint));
            list.add(NumberFormatUtil.formatNumber(row.getBalance91_(), keyDecPoint));

            // 行の種別
            list.add(row.getRowType());

            // One table row is added per element, so an empty detail list adds no rows.
            tbl.addRow(list);
        }
    }
}
