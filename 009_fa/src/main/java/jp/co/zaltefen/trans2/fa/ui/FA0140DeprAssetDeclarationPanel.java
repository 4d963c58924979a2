/*
 * Builds the fixed 800x600 input screen for the depreciable-asset declaration preview. The screen
 * has a header row with a preview button bound to F7, a separator, and a detail area. The detail
 * area holds a date, a book combo box, a declaration range inside a titled box, a simulation
 * selector and three declaration checkboxes. All fields are public so the controller passed to the
 * constructor can read and preset them. A preview click shows a wait cursor while
 * `btnPreview_Click` on that controller runs.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.book.TFaBookComboBox;
import jp.co.zaltefen.trans2.fa.model.ui.TFASimulationSelector;
import jp.co.zaltefen.trans2.fa.model.ui.TFaDeclareReferenceRange;

public class FA0140DeprAssetDeclarationPanel extends TPanelBusiness {

    public FA0140DeprAssetDeclarationPanelCtrl ctrl;

    /** ボタンパネル */
    public TPanel pnlButton;

    /** プレビューボタン */
    public TImageButton btnPreview;

    /** セパレータ */
    public JSeparator sprButton;

    /** 詳細パネル */
    public TPanel pnlDetail;

    /** 日付パネル */
    public TLabelPopupCalendar dtDate;

    /** 帳簿選択 */
    public TFaBookComboBox ctrlLedger;

    /** 申告範囲 */
    public TFaDeclareReferenceRange decRangeField;

    /** 申告 */
    public TCheckBox chkDeclaration;

    /** 申告(増加) */
    public TCheckBox chkDeclarationInc;

    /** 申告(減少) */
    public TCheckBox chkDeclarationDec;

    /** シミュレーション選択 */
    public TFASimulationSelector ctrlIncludeSimulation;

    /**
     * コンストラクタ
     * 
     * @param ctrl コントローラ
     */
    public FA0140DeprAssetDeclarationPanel(FA0140DeprAssetDeclarationPanelCtrl ctrl) {
        // The controller is stored before `initComponents` so that the button listener, which
        // reads this field when clicked, calls back into it.
        this.ctrl = ctrl;
        initComponents();
        super.initPanel();
    }

    /**
     * Component初期化
     */
    protected void initComponents() {
        // Panel
        setLayout(new GridBagLayout());
        // Maximum, minimum and preferred sizes are all set to 800x600, so the panel keeps one size
        // whatever its container offers.
        this.setMaximumSize(new Dimension(800, 600));
        this.setMinimumSize(new Dimension(800, 600));
        this.setPreferredSize(new Dimension(800, 600));

        /*********************************************************************************************
         * Button
         ********************************************************************************************/
        pnlButton = new TMainHeaderPanel();
        // The header is a GridBag panel fixed at 800x40 so that the button row keeps a constant
        // height.
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));

        GridBagConstraints bag = new GridBagConstraints();
        bag.gridx = 0;
        bag.gridy = 0;
        bag.fill = GridBagConstraints.HORIZONTAL;
        // Row 0 of the outer grid holds the header, row 1 the separator and row 2 the detail
        // panel. Only the detail panel has weights, so only it grows.
        add(pnlButton, bag);

        btnPreview = new TImageButton(IconType.PREVIEW);
        btnPreview.setLangMessageID("C10019"); // プレビュー
        btnPreview.setMaximumSize(new Dimension(130, 25));
        btnPreview.setMinimumSize(new Dimension(130, 25));
        btnPreview.setPreferredSize(new Dimension(130, 25));
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        bag = new GridBagConstraints();
        bag.gridx = 0;
        bag.gridy = 0;
        // A 10 px top and 5 px bottom inset centre the 25 px button vertically inside the 40 px
        // header.
        bag.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnPreview, bag);
        btnPreview.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The wait cursor is set before the controller call and reset after it. The
                // controller catches its own exceptions, so the reset is still reached when a
                // preview fails.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnPreview_Click();
                // カーソルを元に戻す
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        sprButton = new JSeparator();
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        bag = new GridBagConstraints();
        bag.gridx = 0;
        bag.gridy = 1;
        bag.fill = GridBagConstraints.HORIZONTAL;
        bag.anchor = GridBagConstraints.WEST;
        add(sprButton, bag);

        /*********************************************************************************************
         * Detail
         ********************************************************************************************/
        pnlDetail = new TPanel();
        // With a null layout, each child is placed by `setLocation` and keeps the size it already
        // has or the size given through `TGuiUtil.setComponentSize`.
        pnlDetail.setLayout(null);
        bag = new GridBagConstraints();
        bag.gridx = 0;
        bag.gridy = 2;
        bag.weightx = 1;
        bag.weighty = 1;
        bag.fill = GridBagConstraints.BOTH;
        add(pnlDetail, bag);

        // 日付
        dtDate = new TLabelPopupCalendar(1);
        dtDate.setLabelSize(60);
        dtDate.setAllowableBlank(false);
        dtDate.setLangMessageID("C10305");
        dtDate.setLocation(120, 20);
        pnlDetail.add(dtDate);

        // 帳簿
        ctrlLedger = new TFaBookComboBox();
        // Places the book combo 10 px below the bottom edge of the date field, which starts at y
        // 20. Shifting x 5 px left of the date aligns the two controls visually.
        ctrlLedger.setLocation(115, dtDate.getY() + dtDate.getHeight() + 10);
        pnlDetail.add(ctrlLedger);

        // 範囲
        TTitlePanel tTitlePanl = new TTitlePanel();
        tTitlePanl.setLangMessageID("C11120");
        TGuiUtil.setComponentSize(tTitlePanl, new Dimension(340, 80));
        decRangeField = new TFaDeclareReferenceRange();
        decRangeField.setLocation(10, 10);
        tTitlePanl.add(decRangeField);
        // The titled range box starts at the date's x of 120 and sits 10 px below the book combo.
        // Its 340x80 size is set explicitly because the null layout will not size it.
        tTitlePanl.setLocation(dtDate.getX(), ctrlLedger.getY() + ctrlLedger.getHeight() + 10);
        pnlDetail.add(tTitlePanl);

        // シミュレーション 含む/含まない
        ctrlIncludeSimulation = new TFASimulationSelector(true);
        // The selector goes to the right of the range box on the same row: x = 120 + 340 + 10 =
        // 470.
        ctrlIncludeSimulation
            .setLocation(tTitlePanl.getX() + tTitlePanl.getWidth() + 10, tTitlePanl.getY());
        pnlDetail.add(ctrlIncludeSimulation, bag);

        // 申告
        chkDeclaration = new TCheckBox();
        chkDeclaration.setLangMessageID("C10683");
        TGuiUtil.setComponentSize(chkDeclaration, new Dimension(300, 20));
        // The first checkbox starts directly under the range box with no gap, at a fixed x of 185.
        chkDeclaration.setLocation(185, tTitlePanl.getY() + tTitlePanl.getHeight());
        pnlDetail.add(chkDeclaration);

        // 申告(増加)
        chkDeclarationInc = new TCheckBox();
        chkDeclarationInc.setLangMessageID("C10684");
        TGuiUtil.setComponentSize(chkDeclarationInc, new Dimension(300, 20));
        // Each following checkbox sits 5 px below the previous one: y = previous y + 20 + 5.
        chkDeclarationInc.setLocation(chkDeclaration.getX(), chkDeclaration.getY() + chkDeclaration.getHeight() + 5);
        pnlDetail.add(chkDeclarationInc);

        // 申告(減少)
        chkDeclarationDec = new TCheckBox();
        chkDeclarationDec.setLangMessageID("C10685");
        TGuiUtil.setComponentSize(chkDeclarationDec, new Dimension(300, 20));
        chkDeclarationDec.setLocation(chkDeclarationInc.getX(),
            chkDeclarationInc.getY() + chkDeclarationInc.getHeight() + 5);
        pnlDetail.add(chkDeclarationDec);

        // フォーカス順設定
        int i = 0;
        // Tab order runs from 0: date, book, range, simulation, the three checkboxes, then the
        // preview button last.
        dtDate.setTabControlNo(i++);
        ctrlLedger.setTabControlNo(i++);
        decRangeField.setTabControlNo(i++);
        ctrlIncludeSimulation.setTabControlNo(i++);
        chkDeclaration.setTabControlNo(i++);
        chkDeclarationInc.setTabControlNo(i++);
        chkDeclarationDec.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
    }

}
