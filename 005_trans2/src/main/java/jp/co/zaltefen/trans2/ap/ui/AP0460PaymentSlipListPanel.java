/*
 * Builds the payment slip list screen that the AP0460 controller drives. The header holds a search
 * button and a preview button, a fixed-height strip holds a From/To date pair, and a table gives
 * each row a checkbox, a slip number, a date and the slip object itself. initComponents creates
 * every control and defines the table columns, allocateComponents sizes and places them, and
 * setTabIndex numbers them. The controller reads the public fields directly.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 支払伝票一覧パネル
 */
public class AP0460PaymentSlipListPanel extends TMainPanel {

    /** 検索ボタン */
    public TImageButton btnSearch;

    /** プレビュー */
    public TImageButton btnPreview;

    /** 支払伝票一覧 */
    public TTable ctrlTbl;

    /** 起票日付From */
    public TLabelPopupCalendar ctrlDateFrom;

    /** 起票日付To */
    public TLabelPopupCalendar ctrlDateTo;

    /**
     * カラムID
     */
    public static enum SC {

        /** チェックボックス */
        CHK_BOX,
        /** 起票番号 */
        ACCEPT_NO,
        /** 起票日 */
        PAYMENT_DATE,
        /** エンティティ */
        ENTITY,
    }

    /**
     * 画面を初期化する。
     */
    @Override
    public void initComponents() {

        // 検索ボタンの初期化
        btnSearch = new TImageButton(IconType.SEARCH);

        // プレビュー
        btnPreview = new TImageButton(IconType.PREVIEW);

        // 起票日付From
        ctrlDateFrom = new TLabelPopupCalendar();

        // 起票日付To
        ctrlDateTo = new TLabelPopupCalendar();

        // 支払伝票一覧
        ctrlTbl = new TTable();
        // Column order follows SC, and the controller's row arrays must list their values in this
        // same order. The preview button counts the checked rows in the checkbox column.
        ctrlTbl.addColumn(SC.CHK_BOX, "", 30, TCheckBox.class);
        ctrlTbl.addColumn(SC.ACCEPT_NO, "C10373", 160, SwingConstants.LEFT);
        ctrlTbl.addColumn(SC.PAYMENT_DATE, "C01098", 155, SwingConstants.CENTER); // 起票日
        // The ENTITY column has width -1 and a false flag. Each row stores its whole slip object
        // here, and the controller reads it back to build the report condition.
        ctrlTbl.addColumn(SC.ENTITY, "", -1, false);
    }

    @Override
    public void allocateComponents() {

        // This is the running left edge of the header buttons. Each next button starts at the
        // previous button's width plus a 5-pixel gap.
        int x = 30;

        // 検索ボタンの配置
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setLocation(x, 10);
        btnSearch.setSize(25, 110);
        pnlHeader.add(btnSearch);

        x += btnSearch.getWidth() + 5;
        btnPreview.setShortcutKey(KeyEvent.VK_F8);
        btnPreview.setLangMessageID("C10019");
        btnPreview.setLocation(x, 10);
        btnPreview.setSize(25, 120);
        pnlHeader.add(btnPreview);

        // The top strip uses a null layout, so the date fields are placed by absolute coordinates.
        // Its height is pinned at 45 pixels through its minimum, preferred and maximum sizes.
        TPanel pnlBodyTop = new TPanel();
        pnlBodyTop.setLayout(null);
        pnlBodyTop.setMaximumSize(new Dimension(0, 45));
        pnlBodyTop.setMinimumSize(new Dimension(0, 45));
        pnlBodyTop.setPreferredSize(new Dimension(0, 45));

        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);

        // 起票日付From
        ctrlDateFrom.setLabelSize(110);
        // The width is the 110-pixel label plus the calendar part plus 5 pixels, so the field fits
        // its label.
        ctrlDateFrom.setSize(110 + ctrlDateFrom.getCalendarSize() + 5, 20);
        ctrlDateFrom.setLocation(0, 10);
        ctrlDateFrom.setLangMessageID("C01098"); // 起票日
        pnlBodyTop.add(ctrlDateFrom);

        // 起票日付To
        ctrlDateTo.setLabelSize(110);
        ctrlDateTo.setSize(110 + ctrlDateTo.getCalendarSize() + 5, 20);
        ctrlDateTo.setLocation(100, 10);
        ctrlDateTo.setLangMessageID("～");
        pnlBodyTop.add(ctrlDateTo);

        // 支払伝票一覧
        ctrlTbl.setMaximumSize(new Dimension(400, 500));
        ctrlTbl.setMinimumSize(new Dimension(400, 500));
        ctrlTbl.setPreferredSize(new Dimension(400, 500));

        // The table goes in the second grid row, below the date strip, anchored top-left. Its
        // 30-pixel left inset matches the x of 30 at which the header buttons start.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.VERTICAL;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.insets = new Insets(5, 30, 10, 10);
        pnlBody.add(ctrlTbl, gc);

    }

    @Override
    public void setTabIndex() {
        // Tab numbers start at 0 and run: date From, date To, search, preview, then the table.
        int i = 0;
        ctrlDateFrom.setTabControlNo(i++);
        ctrlDateTo.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        ctrlTbl.setTabControlNo(i++);

    }

}
