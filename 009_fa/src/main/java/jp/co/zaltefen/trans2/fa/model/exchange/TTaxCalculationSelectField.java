/*
 * A fixed-size panel with two radio buttons in one group, for inside and outside tax, laid out
 * side by side. It reports the choice as a TaxCalcType that depends on the enabled state as well
 * as the selection.
 */
package jp.co.zaltefen.trans2.fa.model.exchange;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.define.TaxCalcType;

/**
 * 内外税選択ユニット
 */
public class TTaxCalculationSelectField extends TPanel {

    /** ボタングループ */
    protected ButtonGroup grp;

    /** 内税 */
    public TRadioButton rdoIn;

    /** 外税 */
    public TRadioButton rdoOut;

    /**
     * コンストラクタ
     */
    public TTaxCalculationSelectField() {
        initComponents();
    }

    /**
     * コンポーネント初期化
     */
    protected void initComponents() {

        setLayout(new GridBagLayout());
        setLangMessageID("C01175");
        // Setting the maximum, minimum and preferred sizes fixes the panel at 160 by 50.
        setMaximumSize(new Dimension(160, 50));
        setMinimumSize(new Dimension(160, 50));
        setPreferredSize(new Dimension(160, 50));
        // The group makes selecting one button clear the other.
        grp = new ButtonGroup();
        rdoIn = new TRadioButton();
        rdoIn.setLangMessageID("C00023");
        grp.add(rdoIn);
        rdoOut = new TRadioButton();
        rdoOut.setLangMessageID("C00337");
        grp.add(rdoOut);

        GridBagConstraints gridBagConstraints;

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        add(rdoIn, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        add(rdoOut, gridBagConstraints);
    }

    /**
     * 内外税の設定
     * 
     * @param zeiKbn
     */
    public void setSelected(TaxCalcType zeiKbn) {
        // Any value other than OUT, including NONE or null, selects the inside button.
        if (zeiKbn == TaxCalcType.OUT) {
            rdoOut.setSelected(true);
        } else {
            rdoIn.setSelected(true);
        }
    }

    /**
     * タブの順番を設定する
     * 
     * @param no タブの順番
     */
    public void setTabControlNo(int no) {
        rdoIn.setTabControlNo(no);
        rdoOut.setTabControlNo(no);
    }

    /**
     * 有効化・無効化を設定する
     * 
     * @param bln 有効化・無効化
     */
    public void setEditable(boolean bln) {
        // Both buttons are switched together, so rdoIn's enabled state stands for the pair in
        // getSelectedZeiKbn.
        rdoIn.setEnabled(bln);
        rdoOut.setEnabled(bln);
    }

    /**
     * 選択されているボタンの内外税区分を取得する
     * 
     * @return 内外税区分
     */
    public TaxCalcType getSelectedZeiKbn() {
        // A disabled inside button gives NONE whatever the selection; when it is enabled but not
        // selected, the result is OUT, even if neither button is selected.
        if (rdoIn.isEnabled()) {
            if (rdoIn.isSelected()) {
                return TaxCalcType.IN;
            } else {
                return TaxCalcType.OUT;
            }
        }
        return TaxCalcType.NONE;
    }
}
