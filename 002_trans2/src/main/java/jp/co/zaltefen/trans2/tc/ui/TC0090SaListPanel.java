/*
 * Builds a search screen with two header buttons (search on F2, preview on F6), a panel of search
 * conditions and a result table. initComponents creates every control and defines the table
 * columns. allocateComponents places the controls at absolute coordinates inside the condition
 * panel, which sits in a fixed-height top area, and puts the table in a bottom area that takes the
 * remaining space. setTabIndex numbers the focus order. initComponents must have run before the
 * other two, because they use the fields it sets.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.ar.model.ui.TBillTypeReference;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTextRange;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * 受領一括 画面
 */
public class TC0090SaListPanel extends TMainPanel {

    /** 検索 */
    public TImageButton btnSearch;

    /** プレビュー */
    public TImageButton btnOutput;

    /** パネル 「条件」 */
    public TPanel pnlSearchCondition;

    /** 契約区分 */
    public TEnumRadioPanel<VesselFeeType> ctrlContractType;

    /** 船・部門 */
    public TCompanyVesselGroup ctrlCompanyVessel;

    /** オーナーまたはチャーター */
    public TCustomerReference ctrlOwnerCharterer;

    /** 経理区分 */
    public TBillTypeReference ctrlBillType;

    /** C/P日 */
    public TDateRange ctrlCpDateRange;

    /** 伝票番号範囲 */
    public TTextRange ctrlSlipNoRange;

    /** 伝票日付範囲 */
    public TSlipDateRange ctrlSlipDateRange;

    /** テーブル */
    public TTable tbl;

    /**
     * 一覧カラム
     */
    public static enum SC {
        /**
         * The first column carries each row's bean and is added with width -1 instead of a label
         * word.
         */
        bean,
        /** 契約区分 */
        contractType,
        /** オーナーまたはチャーター */
        ownerCharterer,
        /** 船 */
        vessel,
        /** C/P日 */
        cpDate,
        /** 伝票番号 */
        slipNo,
        /** 伝票日付 */
        slipDate,
        /** 備考 */
        remarks,
        /** 状態 */
        updateKbn,
        /** 様式 */
        form,
    }

    /**
     * 画面項目の作成
     */
    @Override
    public void initComponents() {

        // 検索ボタン
        btnSearch = new TImageButton(IconType.SEARCH);

        // プレビューボタン
        btnOutput = new TImageButton(IconType.PREVIEW);

        // パネル 「条件」
        pnlSearchCondition = new TPanel();

        // 契約区分
        ctrlContractType = new TEnumRadioPanel<VesselFeeType>();

        // 船・部門
        ctrlCompanyVessel = new TCompanyVesselGroup(false);

        // オーナーまたはチャーター
        ctrlOwnerCharterer = new TCustomerReference();

        // 経理区分
        ctrlBillType = new TBillTypeReference();

        // C/P日
        ctrlCpDateRange = new TDateRange();

        // 伝票番号
        ctrlSlipNoRange = new TTextRange();

        // 伝票日付
        ctrlSlipDateRange = new TSlipDateRange();

        // Columns are added in the order SC declares them, each with a label looked up by word ID
        // and a width.
        tbl = new TTable();

        tbl.addColumn(SC.bean, "", -1);
        tbl.addColumn(SC.contractType, getWord("COW219"), 100);// 契約区分 
        tbl.addColumn(SC.ownerCharterer, getWord("CTC0059"), 160);// オーナーまたはチャーター
        tbl.addColumn(SC.vessel, getWord("C00466"), 160);// 船
        // The date and status columns are centred; the other columns keep the table's default
        // alignment.
        tbl.addColumn(SC.cpDate, getWord("C01370"), 80, SwingConstants.CENTER);// C/P日
        tbl.addColumn(SC.slipNo, getWord("C00605"), 110);// 伝票番号
        tbl.addColumn(SC.slipDate, getWord("C00599"), 80, SwingConstants.CENTER);// 伝票日付
        tbl.addColumn(SC.remarks, getWord("C00569"), 200);// 備考
        tbl.addColumn(SC.updateKbn, getWord("C01069"), 70, SwingConstants.CENTER);// 状態
        tbl.addColumn(SC.form, getWord("C11286"), 80);// 様式
    }

    /**
     * コンポーネントの配置
     */
    @Override
    public void allocateComponents() {

        // 画面位置調整用変数
        int x = 30;
        int y = 10;

        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setSize(25, 110);
        // The header buttons share y 10. The next button starts 5 past the search button's right
        // edge as given by getWidth.
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);
        x = x + btnSearch.getWidth() + 5;

        btnOutput.setLangMessageID("C11474");
        btnOutput.setShortcutKey(KeyEvent.VK_F6);
        btnOutput.setSize(25, 130);
        btnOutput.setLocation(x, 10);
        pnlHeader.add(btnOutput);

        // 画面上部エリア
        TPanel pnlBodyTop = new TPanel();
        pnlBodyTop.setLayout(null);
        // Equal minimum, preferred and maximum heights fix the top area at 160. The width of 0 is
        // stretched by the HORIZONTAL fill.
        pnlBodyTop.setMaximumSize(new Dimension(0, 160));
        pnlBodyTop.setMinimumSize(new Dimension(0, 160));
        pnlBodyTop.setPreferredSize(new Dimension(0, 160));
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);

        // X座標の調整変数
        x = 10;
        y = 10;

        // パネル 「条件」の設定
        pnlSearchCondition.setLayout(null);
        pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C01060")));
        pnlSearchCondition.setLocation(x, y);
        // The condition panel is 720×150, placed at (10, 10) inside the 160-high top area.
        pnlSearchCondition.setSize(720, 150);
        pnlBodyTop.add(pnlSearchCondition);

        // Only y is reset, so the first row starts below the titled border while x stays 10.
        y = 15;

        // 契約区分
        ctrlContractType.setLangMessageID("");
        ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_IN, 65);
        ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_OUT, 65);
        TGuiUtil.setComponentSize(ctrlContractType, new Dimension(160, 30));
        ctrlContractType.setLocation(x, y);
        pnlSearchCondition.add(ctrlContractType);
        // Each control's height is added to y, so the next control stacks directly below it.
        y += ctrlContractType.getHeight();

        // 船・部門
        ctrlCompanyVessel.ctrlCompany.setVisible(false);
        ctrlCompanyVessel.setButtonSize(80);
        ctrlCompanyVessel.setCodeSize(80);
        ctrlCompanyVessel.setNameSize(150);
        // With x at 10, this places the group at -75. Subtracting 10 from its height makes the
        // following control overlap it by 10.
        ctrlCompanyVessel.setLocation(x - 85, y);
        pnlSearchCondition.add(ctrlCompanyVessel);
        y += ctrlCompanyVessel.getHeight() - 10;

        // オーナーまたはチャーター
        ctrlOwnerCharterer.btn.setLangMessageID("CTC0059");
        ctrlOwnerCharterer.setLocation(x, y);
        pnlSearchCondition.add(ctrlOwnerCharterer);
        y += ctrlOwnerCharterer.getHeight();

        // 経理区分
        ctrlBillType.setLocation(x, y);
        pnlSearchCondition.add(ctrlBillType);
        y += ctrlBillType.getHeight();

        // C/P日
        int labelWidth = 75;
        ctrlCpDateRange.setLabelFrom("C01370", labelWidth);
        ctrlCpDateRange.setLocation(x, y);
        pnlSearchCondition.add(ctrlCpDateRange);

        // The second column starts at the bill-type control's right edge, 10 below the group's
        // top. For example, with a 30-high radio panel, the group sits at y 45 and the slip-number
        // range at 55.
        x = ctrlBillType.getX() + ctrlBillType.getWidth();
        y = ctrlCompanyVessel.getY() + 10;

        // 伝票番号
        ctrlSlipNoRange.setLabelFrom("C00605", labelWidth);
        // Slip numbers are limited to 20 characters, with the input method turned off.
        ctrlSlipNoRange.setMaxLength(20);
        ctrlSlipNoRange.setImeMode(false);
        ctrlSlipNoRange.setLocation(x, y);
        pnlSearchCondition.add(ctrlSlipNoRange);
        y += ctrlSlipNoRange.getHeight();

        // 伝票日付
        ctrlSlipDateRange.setLabelFrom("C00599", labelWidth);
        ctrlSlipDateRange.setLocation(x, y);
        pnlSearchCondition.add(ctrlSlipDateRange);

        // テーブルエリア
        TPanel pnlBodyButtom = new TPanel();
        pnlBodyButtom.setLayout(new GridBagLayout());
        gc = new GridBagConstraints();
        // Row 1 with both weights at 1.0 gives the bottom area all the extra space left after the
        // fixed-height top area.
        gc.gridy = 1;
        gc.weightx = 1.0;
        gc.weighty = 1.0;
        gc.fill = GridBagConstraints.BOTH;
        pnlBody.add(pnlBodyButtom, gc);

        // テーブルの配置
        gc = new GridBagConstraints();
        gc.weightx = 1.0;
        gc.weighty = 1.0;
        gc.fill = GridBagConstraints.BOTH;
        // The table fills the bottom area with a 10 margin on every side.
        gc.insets = new Insets(10, 10, 10, 10);
        pnlBodyButtom.add(tbl, gc);
    }

    /**
     * 各コンポーネントのタブオーダー
     */
    @Override
    public void setTabIndex() {
        // Focus moves through the conditions in layout order, then to the table, and reaches the
        // two header buttons last.
        int i = 0;

        ctrlContractType.setTabControlNo(i++);
        ctrlCompanyVessel.setTabControlNo(i++);
        ctrlOwnerCharterer.setTabControlNo(i++);
        ctrlBillType.setTabControlNo(i++);
        ctrlCpDateRange.setTabControlNo(i++);
        ctrlSlipNoRange.setTabControlNo(i++);
        ctrlSlipDateRange.setTabControlNo(i++);
        tbl.setTabControlNo(i++);

        btnSearch.setTabControlNo(i++);
        btnOutput.setTabControlNo(i++);

    }
}
