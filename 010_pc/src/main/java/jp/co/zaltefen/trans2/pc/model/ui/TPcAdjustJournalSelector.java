/*
 * Radio-button panel for choosing whether adjusting journal slips are included. Each constructor
 * builds the two buttons and lays them out with or without the title header. It then creates the
 * controller, which selects Include, and isSelectedInclude reads the answer back through that
 * controller.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TModelUIUtil;

/**
 * 調整仕訳伝票の選択を行うコンポーネント
 */
public class TPcAdjustJournalSelector extends TTitlePanel {

    /** シリアルUID */
    private static final long serialVersionUID = 3687486371935677293L;

    /** 含める */
    public TRadioButton rdoInclude;

    /** 含めない */
    public TRadioButton rdoExclude;

    /** コントローラー */
    protected TPcAdjustJournalSelectorController controller;

    /**
     * コンストラクタ
     */
    public TPcAdjustJournalSelector() {
        // initComponents must run first, because allocateComponents and the controller both use
        // the two buttons.
        initComponents();

        // The no-argument form shows the title header.
        allocateComponents(true);

        // Created last because its init selects rdoInclude, which must already exist.
        controller = new TPcAdjustJournalSelectorController(this);
    }

    /**
     * コンストラクタ
     * 
     * @param title タイトル表示有無
     */
    public TPcAdjustJournalSelector(boolean title) {
        initComponents();

        allocateComponents(title);

        controller = new TPcAdjustJournalSelectorController(this);
    }

    /**
     * コンポーネント初期化
     */
    public void initComponents() {
        rdoInclude = new TRadioButton();
        rdoExclude = new TRadioButton();
    }

    /**
     * コンポーネント配置
     * 
     * @param title タイトル表示有無
     */
    public void allocateComponents(boolean title) {

        this.setSize(150, 75);

        if (title) {
            setLangMessageID("C10283"); // 調整仕訳伝票
        } else {
            // Without the header, the caption moves into a titled border and the title panel is
            // hidden.
            setBorder(TBorderFactory.createTitledBorder(TModelUIUtil.getWord("C10283"))); // 調整仕訳伝票
            titlePanel.setVisible(false);
        }

        // 含める
        rdoInclude.setLangMessageID("C00461");
        rdoInclude.setSize(100, 20);
        if (title) {
            rdoInclude.setLocation(15, 5);
        } else {
            // Without the header the buttons sit 5 pixels higher: y 0 and 25 instead of 5 and 30.
            rdoInclude.setLocation(15, 0);
        }
        add(rdoInclude);

        // 含めない
        rdoExclude.setLangMessageID("C00460");
        rdoExclude.setSize(100, 20);
        if (title) {
            rdoExclude.setLocation(15, 30);
        } else {
            rdoExclude.setLocation(15, 25);
        }
        add(rdoExclude);

        // radioグループ
        ButtonGroup bg = new ButtonGroup();
        // Grouping makes the two buttons mutually exclusive, so with Include preselected,
        // isSelectedInclude false means Exclude is chosen.
        bg.add(rdoInclude);
        bg.add(rdoExclude);

    }

    /**
     * タブコントロールのフォーカス順を設定。
     * 
     * @param tabControlNo 0以上の整数
     */
    public void setTabControlNo(int tabControlNo) {
        // Both buttons share one tab control number.
        rdoInclude.setTabControlNo(tabControlNo);
        rdoExclude.setTabControlNo(tabControlNo);
    }

    /**
     * 含めるが選択された場合trueを返す
     * @return 含めるが選択された場合true
     */
    public boolean isSelectedInclude() {
        return controller.isSelectedInclude();
    }
}
