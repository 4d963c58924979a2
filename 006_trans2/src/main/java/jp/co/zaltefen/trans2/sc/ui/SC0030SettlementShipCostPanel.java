/*
 * Lays out the ship-cost settlement screen. Three shortcut buttons go in the inherited header. A
 * fixed-height top area holds the search conditions and a slip date, and below it a stretching
 * list table has its columns indexed by SETTLE_SC. allocateComponents and setTabIndex use the
 * fields that initComponents creates, so initComponents must run first. The controller reads and
 * writes these protected fields directly and addresses table cells through SETTLE_SC, so the
 * column order here and the row order it builds must agree.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * SettlementShipCost
 */
public class SC0030SettlementShipCostPanel extends TMainPanel {

    /** 船用費一覧テーブル列の列挙 */
    public enum SETTLE_SC {
        /**
         * Each constant's value equals its position, and initComponents adds the columns in this
         * same order, so a constant addresses the column at that index. Column 0 carries the row's
         * data object, which the controller reads back when settling or deleting.
         */
        bean(0),
        CHECK(1),
        MANA(2),
        OWN(3),
        VSL(4),
        CUR(5),
        BUD(6),
        ACT(7),
        DIF(8),
        SLP(9);

        /**
         * @param col
         * @return 列挙
         */
        public static SETTLE_SC get(int col) {
            // Linear scan over all ten constants; a number outside 0 to 9 yields null, so callers
            // must handle a missing match.
            for (SETTLE_SC em : values()) {
                if (em.value == col) {
                    return em;
                }
            }
            return null;
        }

        /** 列番号 */
        public int value;

        private SETTLE_SC(int value) {
            this.value = value;
        }
    }

    /** 左部パネル */
    protected TPanel pnlBodyBody;

    /** 条件パネル */
    protected TPanel pnlCondition;

    /** 上部パネル */
    protected TPanel pnlBodyTop;

    /** 一覧部パネル */
    protected TPanel pnlDetail;

    /** 一覧部パネル */
    protected TPanel pnlSs;

    /** 検索ボタン */
    protected TImageButton btnSearch;

    /** 精算ボタン */
    protected TImageButton btnSettle;

    /** 削除ボタン */
    protected TImageButton btnDelete;

    /** 対象年月 */
    protected TLabelPopupCalendar ctrlTargetYM;

    /** マネージャ */
    protected TCustomerReference ctrlManager;
  
    /** 船主/船舶 */
    protected TCompanyVesselGroup ctrlOwnerVessel;

    /** 伝票日付 */
    protected TSlipDate ctrlSlipDate;

    /** チェックボックス */
    protected TCheckBox chk;
    
    /** 一覧格納テーブル */
    protected TTable ss;

    /**
     * 画面コンポーネント初期化
     */
    public void initComponents() {

        // 左部パネル
        pnlBodyBody = new TPanel();

        // 条件パネル
        pnlCondition = new TPanel();

        // 上部パネル
        pnlBodyTop = new TPanel();

        // 一覧部パネル
        pnlDetail = new TPanel();

        // 一覧部パネル
        pnlSs = new TPanel();

        btnSearch = new TImageButton(IconType.SEARCH);

        btnSettle = new TImageButton(IconType.EDIT);

        btnDelete = new TImageButton(IconType.DELETE);

        ctrlTargetYM = new TLabelPopupCalendar(2);

        // マネージャ
        ctrlManager = new TCustomerReference();

        // 自社/船舶コントロールの処理
        ctrlOwnerVessel = new TCompanyVesselGroup(false);
        
        // 伝票日付
        ctrlSlipDate = new TSlipDate();

        chk = new TCheckBox();

        ss = new TTable();

        // 一覧列
        ss.addColumn(SETTLE_SC.bean, "", -1);
        // The check column is edited through chk; the controller fills it with false for new rows
        // and treats it as a Boolean when collecting the selected rows. Columns are added in
        // SETTLE_SC order, starting with the data-object column, so each index matches its enum
        // value.
        ss.addColumn(SETTLE_SC.CHECK, getWord("CSC047"), 50, chk);
        ss.addColumn(SETTLE_SC.MANA, getWord("C01424"), 150);
        ss.addColumn(SETTLE_SC.OWN, getWord("C00827"), 150);
        ss.addColumn(SETTLE_SC.VSL, getWord("C00922"), 150);
        ss.addColumn(SETTLE_SC.CUR, getWord("CSC053"), 70, SwingConstants.CENTER);
        // Budget, actual and difference hold strings the controller formats with the currency's
        // decimal places, right-aligned like numbers.
        ss.addColumn(SETTLE_SC.BUD, getWord("CSC054"), 120, SwingConstants.RIGHT);
        ss.addColumn(SETTLE_SC.ACT, getWord("CSC055"), 120, SwingConstants.RIGHT);
        ss.addColumn(SETTLE_SC.DIF, getWord("CSC056"), 120, SwingConstants.RIGHT);
        ss.addColumn(SETTLE_SC.SLP, getWord("CSC057"), 100);

    }

    /**
     * コンポーネントの配置
     */
    public void allocateComponents() {

        // xo is the running left edge: after each button it advances by that button's width plus 5
        // pixels, so the three header buttons sit side by side starting at x = 30.
        int xo = 30;

        // 検索ボタン
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(xo, 10);
        this.pnlHeader.add(btnSearch);

        xo = xo + btnSearch.getWidth() + 5;

        // 精算ボタン
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F3);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(xo, 10);
        this.pnlHeader.add(btnSettle);

        xo = xo + btnSettle.getWidth() + 5;

        // 削除ボタン
        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 110);
        btnDelete.setLocation(xo, 10);
        this.pnlHeader.add(btnDelete);

        // 上部パネル
        pnlBodyTop.setLayout(null);
        // Minimum, maximum and preferred sizes are all 150 high, so the top area keeps that height
        // while the detail panel, which has vertical weight, takes any extra space.
        Dimension pnlBodyTopDimension = new Dimension(0, 150);
        pnlBodyTop.setMinimumSize(pnlBodyTopDimension);
        pnlBodyTop.setMaximumSize(pnlBodyTopDimension);
        pnlBodyTop.setPreferredSize(pnlBodyTopDimension);
        GridBagConstraints gb = new GridBagConstraints();
        gb.gridx = 0;
        gb.gridy = 0;
        gb.fill = GridBagConstraints.HORIZONTAL;
        this.pnlBody.add(pnlBodyTop, gb);

        // 一覧部パネル
        pnlDetail.setLayout(new GridLayout());
        gb = new GridBagConstraints();
        gb.gridx = 0;
        gb.gridy = 1;
        gb.weightx = 1;
        gb.weighty = 1;
        gb.fill = GridBagConstraints.BOTH;
        this.pnlBody.add(pnlDetail, gb);

        // 条件パネル
        pnlCondition.setLayout(null);
        pnlCondition.setLangMessageID("C01060");
        // The slip date position further down is computed from this panel's bounds, so location
        // and size must be set before it.
        pnlCondition.setLocation(30, 10);
        pnlCondition.setSize(560, 130);
        pnlBodyTop.add(pnlCondition);

        // 一覧部パネル
        pnlDetail.add(ss);

        int hdrX = 30;
        int hdrY = 20;
        // 対象年月
        ctrlTargetYM.setLangMessageID("C00606");
        ctrlTargetYM.setValue(null);
        ctrlTargetYM.setLocation(hdrX + 5, hdrY);
        pnlCondition.add(ctrlTargetYM);

        hdrY = ctrlTargetYM.getY() + 35;
        
        ctrlManager.btn.setLangMessageID("C01424");
        // The overall width of 460 is button 120 plus code 70 plus name 270; the owner/vessel
        // group below uses the same three widths so their columns line up.
        TGuiUtil.setComponentSize(ctrlManager, new Dimension(460, 20));
        TGuiUtil.setComponentSize(ctrlManager.btn, new Dimension(120, 20));
        TGuiUtil.setComponentSize(ctrlManager.code, new Dimension(70, 20));
        TGuiUtil.setComponentSize(ctrlManager.name, new Dimension(270, 20));
        ctrlManager.setLocation(hdrX, hdrY);
        pnlCondition.add(ctrlManager);
        
        Component prevComp = ctrlManager;
        ctrlOwnerVessel.setButtonSize(120);
        ctrlOwnerVessel.setCodeSize(70);
        ctrlOwnerVessel.setNameSize(270);
        // The group is given twice the manager row's height and placed directly under it; it reads
        // getHeight and getY, so the manager's size and location must already be set.
        ctrlOwnerVessel.setSize(new Dimension(460, prevComp.getHeight() * 2));
        ctrlOwnerVessel.setLocation(prevComp.getX(), prevComp.getY() + prevComp.getHeight());
        pnlCondition.add(ctrlOwnerVessel);

        // The slip date sits at the condition panel's right edge and 25 pixels above its bottom:
        // with the panel at (30, 10) and 560 by 130, that is x = 590, y = 115.
        int x = pnlCondition.getX() + pnlCondition.getWidth();
        int y = pnlCondition.getY() + pnlCondition.getHeight() - 25;
        // 伝票日付
        ctrlSlipDate.setLocation(x, y);
        pnlBodyTop.add(ctrlSlipDate);

    }

    /**
     * tabindex
     */
    public void setTabIndex() {

        // Tab numbers run 0 to 7 in visual order: the three buttons, the three condition controls,
        // the slip date, then the table.
        int i = 0;
        this.btnSearch.setTabControlNo(i++);
        this.btnSettle.setTabControlNo(i++);
        this.btnDelete.setTabControlNo(i++);
        this.ctrlTargetYM.setTabControlNo(i++);
        this.ctrlManager.setTabControlNo(i++);
        this.ctrlOwnerVessel.setTabControlNo(i++);
        this.ctrlSlipDate.setTabControlNo(i++);
        this.ss.setTabControlNo(i++);

    }

}
