/*
 * Builds a fixed-size Swing dialog for an asset's retirement obligation: a row of three buttons, a
 * separator line, and a detail panel of label, date and numeric fields with a two-choice radio
 * group. The constructor stores the controller, builds every component in initComponents, then
 * calls the inherited initDialog. Each button hands its click to the controller (btnCancel_Click,
 * btnExecute_Click, btnReturn_Click). All fields are public, so the controller can read and fill
 * them, and the dialog holds no data logic of its own. Currency fields get their decimal places
 * from the login company's key currency at construction time.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TSlipMemoField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.number.TFaAssetNoReferField;
import jp.co.zaltefen.trans2.fa.model.asset.status.TFaStatusField;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetKindReference;

/**
 * 資産除却債務ダイアログ
 */
public class FA0091RetirementObligationDialog extends TDialog {

    /** コントローラ */
    protected FA0091RetirementObligationPanelCtrl ctrl;

    // 全体
    /** ボタンS Panel */
    public TPanel pnlButton;

    /** ボタンS スペーサ */
    public TPanel pnlSpr;

    /** 明細 Panel */
    public TPanel pnlDetail;

    /** ボタン */
    public TButton btnCancel;

    /** ボタン */
    public TImageButton btnExecute;

    /** ボタン */
    public TButton btnReturn;

    /** ボタン区切り線 */
    public JSeparator sprButton;

    /** 資産番号 */
    public TFaAssetNoReferField assetNoField;

    /** 資産名称 */
    public TLabelField ctrlAssetName;

    /** ステータス */
    public TFaStatusField statusField;

    /** 資産区分コントローラ */
    public TFaAssetKindReference ctrlAssetKind;

    /** フッター用パネル */
    public TPanel pnlFooter;

    /** 明細 */
    public TLabelPopupCalendar dtAcqDate;

    /** 明細 */
    public TLabelPopupCalendar dtDeprDate;

    /** 明細 */
    public TLabelPopupCalendar dtDo;

    /** 明細 */
    public TLabelNumericField estimLife;

    /** 明細 */
    public TLabelNumericField restNen;

    /** 明細 */
    public TLabelNumericField discountRate;

    /** 明細 */
    public TLabelNumericField estimatedRetirementObligations;

    /** 明細 */
    public TLabelNumericField incDecEstimRetirement;

    /** 明細 */
    public TLabelNumericField discountedRetirementObligations;

    /** 明細 */
    public TLabelNumericField onAsset;

    /** 明細 */
    public TLabelNumericField incDecOnAsset;

    /** 明細 */
    public TLabelNumericField sumOnAsset;

    /** 明細 */
    public TLabelNumericField onLiab;

    /** 明細 */
    public TLabelNumericField incDecOnLiab;

    /** 明細 */
    public TLabelNumericField sumOnLiab;

    /** 明細 */
    public TLabelNumericField spLoss;

    /** 明細 */
    public TSlipMemoField ctrlBrief;

    /** 状況区分用パネル */
    public TPanel pnlJokyoKbn;

    /** 明細 */
    public TRadioButton rdoNonSpLoss;

    /** 明細 */
    public TRadioButton rdoSetSpLoss;

    /** ラジオボタングループ */
    public ButtonGroup grpJokyo;

    /**
     * コンストラクタ
     * 
     * @param owner
     * @param modal
     * @param cont
     */
    public FA0091RetirementObligationDialog(Frame owner, boolean modal, FA0091RetirementObligationPanelCtrl cont) {
        // The owner frame and modal flag go straight to the TDialog constructor. Nothing is built
        // until initComponents runs below.
        super(owner, modal);
        // The controller is stored before any component exists. The button listeners read this
        // field each time they fire, so it must be non-null by the first click.
        this.ctrl = cont;
        // Components must exist before initDialog runs, so that the inherited setup works on the
        // finished component tree.
        initComponents();
        super.initDialog();
    }

    /**
     * コンポーネントの初期化
     */
    protected void initComponents() {
        // One constraints object is reused for every add. GridBagLayout keeps its own copy of the
        // constraints at each add, so changing this object afterwards does not move components
        // already placed.
        GridBagConstraints gridBagConstraints;

        // Equal maximum, minimum and preferred sizes pin the dialog at 630 by 650, so layout
        // managers cannot grow or shrink it.
        this.setMaximumSize(new Dimension(630, 650));
        this.setMinimumSize(new Dimension(630, 650));
        this.setPreferredSize(new Dimension(630, 650));
        this.setLayout(new GridBagLayout());

        {
            // The button bar is fixed at 900 by 40 in the same way, and it holds the three buttons
            // side by side.
            pnlButton = new TPanel();
            pnlButton.setMaximumSize(new Dimension(900, 40));
            pnlButton.setMinimumSize(new Dimension(900, 40));
            pnlButton.setPreferredSize(new Dimension(900, 40));
            pnlButton.setLayout(new GridBagLayout());
            {
                // The button bar takes cell (0,0) of the dialog's grid. With no weight it keeps
                // its preferred size and sits at the top left.
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 0;
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
                this.add(pnlButton, gridBagConstraints);
            }
            {
                // Cancel button. Its caption comes from a message ID, and its size is pinned at
                // 110 by 25 like the other two buttons.
                btnCancel = new TButton();
                btnCancel.setLangMessageID("C00405");
                btnCancel.setMaximumSize(new Dimension(110, 25));
                btnCancel.setMinimumSize(new Dimension(110, 25));
                btnCancel.setPreferredSize(new Dimension(110, 25));
                // F5 is bound to this button through the TButton shortcut support. Execute uses F8
                // and Return uses F12.
                btnCancel.setShortcutKey(KeyEvent.VK_F5);

                // gridx and gridy are left at their RELATIVE defaults for all three buttons, so
                // they fall left to right in the order they are added. Only the left insets (50,
                // 150, 40) set the gaps between them.
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                gridBagConstraints.insets = new Insets(10, 50, 5, 0);
                pnlButton.add(btnCancel, gridBagConstraints);

                btnCancel.addActionListener(new java.awt.event.ActionListener() {

                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        // The wait cursor is set, the controller runs synchronously on the event
                        // thread, and then the default cursor comes back. The reset runs only if
                        // btnCancel_Click returns normally.
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        ctrl.btnCancel_Click();
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                });
            }
            {
                // The execute button is an image button built with the SETTLE icon type. A zero
                // margin keeps the icon and text inside the fixed 110 by 25 size.
                btnExecute = new TImageButton(IconType.SETTLE);
                btnExecute.setLangMessageID("C01019");
                btnExecute.setShortcutKey(KeyEvent.VK_F8);
                btnExecute.setMargin(new Insets(0, 0, 0, 0));
                btnExecute.setMaximumSize(new Dimension(110, 25));
                btnExecute.setMinimumSize(new Dimension(110, 25));
                btnExecute.setPreferredSize(new Dimension(110, 25));

                gridBagConstraints = new GridBagConstraints();
                // A left inset of 150 leaves the widest gap in the bar, between cancel and
                // execute.
                gridBagConstraints.insets = new Insets(10, 150, 5, 0);
                pnlButton.add(btnExecute, gridBagConstraints);

                btnExecute.addActionListener(new java.awt.event.ActionListener() {

                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        // Same cursor pattern as cancel: the cursor goes back to default only
                        // after btnExecute_Click returns normally.
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        ctrl.btnExecute_Click();
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                });
            }
            {
                // The return button is a plain TButton but also has a zero margin, matching the
                // execute button's fixed size.
                btnReturn = new TButton();
                btnReturn.setLangMessageID("C01747");
                btnReturn.setShortcutKey(KeyEvent.VK_F12);
                btnReturn.setMargin(new Insets(0, 0, 0, 0));
                btnReturn.setMaximumSize(new Dimension(110, 25));
                btnReturn.setMinimumSize(new Dimension(110, 25));
                btnReturn.setPreferredSize(new Dimension(110, 25));

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.insets = new Insets(10, 40, 5, 0);
                pnlButton.add(btnReturn, gridBagConstraints);

                btnReturn.addActionListener(new java.awt.event.ActionListener() {

                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        // The cursor is reset only after btnReturn_Click returns normally, as with
                        // the other two buttons.
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        ctrl.btnReturn_Click();
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                });
            }

            {
                // The separator is pinned at 900 by 3 and placed in row 1 of the dialog, directly
                // under the button bar in row 0.
                sprButton = new JSeparator();
                sprButton.setMaximumSize(new Dimension(900, 3));
                sprButton.setMinimumSize(new Dimension(900, 3));
                sprButton.setPreferredSize(new Dimension(900, 3));

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
                this.add(sprButton, gridBagConstraints);
            }
        }

        // 明細
        {
            // The detail panel has its own GridBagLayout, and every field below is placed in its
            // rows.
            pnlDetail = new TPanel();
            pnlDetail.setLayout(new GridBagLayout());
            // Row 2 of the dialog, with both weights at 1.0 and fill BOTH. Any extra height or
            // width in the dialog goes to this panel, not to the button bar or separator.
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.weighty = 1.0;
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            this.add(pnlDetail, gridBagConstraints);

            {
                // The asset number is shown in its LABEL type, and its notice part is hidden.
                assetNoField = new TFaAssetNoReferField(TFaAssetNoReferField.TYPE.LABEL);
                assetNoField.getNotice().setVisible(false);

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 0;
                // A left inset of 112 is set only for this row. Other rows use their own insets to
                // line their controls up by eye.
                gridBagConstraints.insets = new Insets(5, 112, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(assetNoField, gridBagConstraints);
            }

            {
                // The asset name field is 320 wide, takes at most 40 characters, and the whole
                // labelled control is pinned at 440 by 20.
                ctrlAssetName = new TLabelField();
                ctrlAssetName.setLangMessageID("C00927");
                ctrlAssetName.setFieldSize(320);
                ctrlAssetName.setMaxLength(40);
                ctrlAssetName.setMaximumSize(new Dimension(440, 20));
                ctrlAssetName.setMinimumSize(new Dimension(440, 20));
                ctrlAssetName.setPreferredSize(new Dimension(440, 20));

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
                gridBagConstraints.insets = new Insets(5, 88, 0, 0);

                pnlDetail.add(ctrlAssetName, gridBagConstraints);
            }

            {
                // The asset kind reference uses the LABEL type of TReference.
                ctrlAssetKind = new TFaAssetKindReference(TReference.TYPE.LABEL);

                // This constraints object is not renewed; it is the one from the asset name row.
                // gridx 0 and the NORTHWEST anchor carry over, and only the row (2) and the insets
                // are changed here.
                gridBagConstraints.gridy = 2;
                gridBagConstraints.insets = new Insets(5, 113, 0, 0);
                pnlDetail.add(ctrlAssetKind, gridBagConstraints);

            }

            {
                // The acquisition date starts with no value, so the calendar is empty until the
                // controller sets one. All three date fields use a label width of 170.
                dtAcqDate = new TLabelPopupCalendar();
                dtAcqDate.setLabelSize(170);
                dtAcqDate.setValue(null);
                dtAcqDate.setLangMessageID("C01138");

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 3;
                gridBagConstraints.insets = new Insets(5, 25, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(dtAcqDate, gridBagConstraints);
            }

            {
                // This date field also gets row 3 and column 0, the same cell as the field above.
                // The two are told apart only by their left insets (25 and 191), so their
                // horizontal place comes from the insets rather than from separate grid columns.
                dtDeprDate = new TLabelPopupCalendar();
                dtDeprDate.setLabelSize(170);
                dtDeprDate.setValue(null);
                dtDeprDate.setLangMessageID("C11925");

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 3;
                gridBagConstraints.insets = new Insets(5, 191, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(dtDeprDate, gridBagConstraints);
            }

            {
                // The third date field starts empty and takes row 4 on its own.
                dtDo = new TLabelPopupCalendar();
                dtDo.setLabelSize(170);
                dtDo.setValue(null);
                dtDo.setLangMessageID("C00902");

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 4;
                gridBagConstraints.insets = new Insets(5, 25, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(dtDo, gridBagConstraints);
            }

            {
                // From this row down, most numeric rows use a left inset of 25 plus a label width
                // of 170. Each label then ends at x = 195.
                estimLife = new TLabelNumericField();
                estimLife.setLangMessageID("C00350");
                estimLife.setLabelSize(170);

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 5;
                gridBagConstraints.insets = new Insets(5, 25, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(estimLife, gridBagConstraints);
            }

            {
                // Row 6 follows the same 25 + 170 pattern as the row above.
                restNen = new TLabelNumericField();
                restNen.setLabelSize(170);
                restNen.setLangMessageID("C10704");

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 6;
                gridBagConstraints.insets = new Insets(5, 25, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(restNen, gridBagConstraints);
            }

            {
                // The discount rate is limited to 6 characters in a 50-wide field. With the
                // pattern "##0.000", a value of 2.5 is shown as 2.500: at least one integer digit
                // and always three decimals.
                discountRate = new TLabelNumericField();
                discountRate.setLabelSize(170);
                discountRate.setFieldSize(50);
                discountRate.setLangMessageID("C10855");
                discountRate.setMaxLength(6);
                discountRate.setNumericFormat("##0.000");

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 7;
                gridBagConstraints.insets = new Insets(5, 25, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(discountRate, gridBagConstraints);
            }

            {
                // The number format is built from the decimal-point setting of the login company's
                // key currency when this line runs. The company, its account config and its key
                // currency must all be available before the dialog is constructed, and a later
                // currency change does not reformat these fields.
                estimatedRetirementObligations = new TLabelNumericField();
                estimatedRetirementObligations.setLabelSize(170);
                estimatedRetirementObligations.setLangMessageID("C10851");
                estimatedRetirementObligations.setNumericFormat(NumberFormatUtil.makeNumberFormat(TLoginInfo
                    .getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 8;
                gridBagConstraints.insets = new Insets(5, 25, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(estimatedRetirementObligations, gridBagConstraints);
            }

            {
                // Same currency-based format as the row above, read again from the login info for
                // this field.
                incDecEstimRetirement = new TLabelNumericField();
                incDecEstimRetirement.setLabelSize(170);
                incDecEstimRetirement.setLangMessageID("C10850");
                incDecEstimRetirement.setNumericFormat(NumberFormatUtil.makeNumberFormat(TLoginInfo
                    .getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 9;
                gridBagConstraints.insets = new Insets(5, 25, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(incDecEstimRetirement, gridBagConstraints);
            }

            {
                // Discounted obligation row, in row 10 with the same currency format.
                discountedRetirementObligations = new TLabelNumericField();
                discountedRetirementObligations.setLabelSize(170);
                discountedRetirementObligations.setLangMessageID("C10854");
                discountedRetirementObligations.setNumericFormat(NumberFormatUtil.makeNumberFormat(TLoginInfo
                    .getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 10;
                gridBagConstraints.insets = new Insets(5, 25, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(discountedRetirementObligations, gridBagConstraints);
            }

            {
                // This row uses a wider label (195) with no inset, so the label still ends at 0 +
                // 195 = 195 and lines up with the 25 + 170 rows.
                onAsset = new TLabelNumericField();
                onAsset.setLabelSize(195);
                onAsset.setLangMessageID("C10853");
                onAsset.setNumericFormat(NumberFormatUtil.makeNumberFormat(TLoginInfo
                    .getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 11;
                gridBagConstraints.insets = new Insets(5, 0, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(onAsset, gridBagConstraints);
            }

            {
                // Here the label width is 190 with a 5 inset. That again totals 195, keeping this
                // row's field aligned with the rows around it.
                incDecOnAsset = new TLabelNumericField();
                incDecOnAsset.setLabelSize(190);
                incDecOnAsset.setLangMessageID("C10857");
                incDecOnAsset.setNumericFormat(NumberFormatUtil.makeNumberFormat(TLoginInfo
                    .getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 12;
                gridBagConstraints.insets = new Insets(5, 5, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(incDecOnAsset, gridBagConstraints);
            }

            {
                // This row and the liability total both use message ID C00165, so they show the
                // same label text. Only their row number (13 and 16) tells them apart.
                sumOnAsset = new TLabelNumericField();
                sumOnAsset.setLabelSize(170);
                sumOnAsset.setLangMessageID("C00165");
                sumOnAsset.setNumericFormat(NumberFormatUtil.makeNumberFormat(TLoginInfo
                    .getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 13;
                gridBagConstraints.insets = new Insets(5, 25, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(sumOnAsset, gridBagConstraints);
            }

            {
                // The liability rows (14 to 16) repeat the asset rows' pattern: amount, change,
                // total, each with the currency format.
                onLiab = new TLabelNumericField();
                onLiab.setLabelSize(170);
                onLiab.setLangMessageID("C11051");
                onLiab.setNumericFormat(NumberFormatUtil.makeNumberFormat(TLoginInfo
                    .getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 14;
                gridBagConstraints.insets = new Insets(5, 25, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(onLiab, gridBagConstraints);
            }

            {
                // Row 15 uses the standard 25 + 170 layout and the currency format.
                incDecOnLiab = new TLabelNumericField();
                incDecOnLiab.setLabelSize(170);
                incDecOnLiab.setLangMessageID("C10858");
                incDecOnLiab.setNumericFormat(NumberFormatUtil.makeNumberFormat(TLoginInfo
                    .getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 15;
                gridBagConstraints.insets = new Insets(5, 25, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(incDecOnLiab, gridBagConstraints);
            }

            {
                // Row 16, the liability total, shares its label with the asset total in row 13.
                sumOnLiab = new TLabelNumericField();
                sumOnLiab.setLabelSize(170);
                sumOnLiab.setLangMessageID("C00165");
                sumOnLiab.setNumericFormat(NumberFormatUtil.makeNumberFormat(TLoginInfo
                    .getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 16;
                gridBagConstraints.insets = new Insets(5, 25, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(sumOnLiab, gridBagConstraints);
            }

            {
                // Row 17 is the last numeric row, formatted with the same currency decimal places
                // as the other amounts.
                spLoss = new TLabelNumericField();
                spLoss.setLabelSize(170);
                spLoss.setLangMessageID("C10849");
                spLoss.setNumericFormat(NumberFormatUtil.makeNumberFormat(TLoginInfo
                    .getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 17;
                gridBagConstraints.insets = new Insets(5, 25, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(spLoss, gridBagConstraints);
            }

            // 摘要
            {
                // The memo field is built with the argument 1 and a notice area 400 wide.
                ctrlBrief = new TSlipMemoField(1);
                ctrlBrief.setNoticeSize(400);

                // gridx is left RELATIVE. Since nothing else is placed in row 18, the memo lands
                // in column 0 like the rows above.
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridy = 18;
                gridBagConstraints.insets = new Insets(5, 35, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                pnlDetail.add(ctrlBrief, gridBagConstraints);
            }
            {
                // The radio buttons sit in their own sub-panel, fixed at 300 by 70. Its titled
                // border text is looked up with the inherited getWord and message ID C10852.
                pnlJokyoKbn = new TPanel();
                pnlJokyoKbn.setBorder(BorderFactory.createTitledBorder(getWord("C10852")));
                pnlJokyoKbn.setMaximumSize(new Dimension(300, 70));
                pnlJokyoKbn.setMinimumSize(new Dimension(300, 70));
                pnlJokyoKbn.setPreferredSize(new Dimension(300, 70));

                // A top inset of 10 instead of 5 gives the radio panel extra space below the memo
                // row.
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridy = 19;
                gridBagConstraints.insets = new Insets(10, 35, 0, 0);
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
                pnlDetail.add(pnlJokyoKbn, gridBagConstraints);

                {
                    // The radio buttons use rows 0 and 1 of the sub-panel's own grid, not rows of
                    // the detail panel.
                    rdoNonSpLoss = new TRadioButton();
                    rdoNonSpLoss.setLangMessageID("C10847");

                    gridBagConstraints = new GridBagConstraints();
                    gridBagConstraints.gridx = 0;
                    gridBagConstraints.gridy = 0;
                    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                    pnlJokyoKbn.add(rdoNonSpLoss, gridBagConstraints);
                }

                {
                    rdoSetSpLoss = new TRadioButton();
                    rdoSetSpLoss.setLangMessageID("C10848");

                    gridBagConstraints = new GridBagConstraints();
                    gridBagConstraints.gridx = 0;
                    gridBagConstraints.gridy = 1;
                    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

                    pnlJokyoKbn.add(rdoSetSpLoss, gridBagConstraints);
                }

                {
                    // Grouping the two buttons makes their selection exclusive: choosing one
                    // clears the other. This method selects neither, so both start unselected.
                    grpJokyo = new ButtonGroup();
                    grpJokyo.add(rdoNonSpLoss);
                    grpJokyo.add(rdoSetSpLoss);
                }
            }

            {
                // The footer reuses the constraints last set for the second radio button (gridx 0,
                // NORTHWEST anchor) and moves it to row 25. Rows 20 to 24 are empty and take no
                // space. Its weights of 1.0 let it soak up the detail panel's spare room, so the
                // rows above stay packed at the top.
                pnlFooter = new TPanel();
                gridBagConstraints.gridy = 25;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;

                pnlDetail.add(pnlFooter, gridBagConstraints);
            }
        }

        // フォーカス順を定義
        int i = 0;
        // Tab numbers run from 0 to 21 across 22 controls, in the order these calls are made.
        // Asset kind gets 1 and asset name 2, so focus visits the kind before the name even though
        // the name is drawn above it.
        assetNoField.setTabControlNo(i++);
        ctrlAssetKind.setTabControlNo(i++);
        ctrlAssetName.setTabControlNo(i++);
        dtAcqDate.setTabControlNo(i++);
        dtDeprDate.setTabControlNo(i++);
        // The three date fields get 3, 4 and 5 in a row. The two dates that share row 3 are
        // therefore visited one after the other.
        dtDo.setTabControlNo(i++);
        estimLife.setTabControlNo(i++);
        restNen.setTabControlNo(i++);
        discountRate.setTabControlNo(i++);
        estimatedRetirementObligations.setTabControlNo(i++);
        incDecEstimRetirement.setTabControlNo(i++);
        discountedRetirementObligations.setTabControlNo(i++);
        onAsset.setTabControlNo(i++);
        incDecOnAsset.setTabControlNo(i++);
        sumOnAsset.setTabControlNo(i++);
        onLiab.setTabControlNo(i++);
        incDecOnLiab.setTabControlNo(i++);
        sumOnLiab.setTabControlNo(i++);
        // The numeric rows take 6 through 18 in top-to-bottom order, ending with this field at 18.
        spLoss.setTabControlNo(i++);
        // The memo is 19 and the two radio buttons are 20 and 21. The buttons in the top bar and
        // the footer panel are given no number here.
        ctrlBrief.setTabControlNo(i++);
        rdoNonSpLoss.setTabControlNo(i++);
        rdoSetSpLoss.setTabControlNo(i++);
    }
}
