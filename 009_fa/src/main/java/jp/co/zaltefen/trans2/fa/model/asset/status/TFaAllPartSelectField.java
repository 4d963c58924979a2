/*
 * Shows two mutually exclusive radio buttons in a fixed-size bordered panel and converts between
 * the selection and an integer code. setSelected maps a PART_KBN value onto a button, and
 * getSelectedAssetKbn reads it back as 0 for the 取得額 button or 1 for the 一部取得 button.
 */
package jp.co.zaltefen.trans2.fa.model.asset.status;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;

/**
 * 資産取得額と資産一部取得額のRadioボタン用フィールド<br>
 */
public class TFaAllPartSelectField extends TPanel {

    /**
     * Groups both buttons so that selecting one clears the other.
     */
    protected ButtonGroup grp;

    /** 資産取得額ラジオボタン */
    public TRadioButton rdoAll;

    /** 資産一部取得額ラジオボタン */
    public TRadioButton rdoPart;

    /**
     * コンストラクタ
     */
    public TFaAllPartSelectField() {
        super();
        initComponents();
    }

    /**
     * Fixes the panel at 160x30 and places the two buttons side by side in row 0, each padded 10
     * pixels left and right.
     */
    protected void initComponents() {
        setLayout(new GridBagLayout());
        setBorder(TBorderFactory.createTitledBorder(""));
        setMaximumSize(new Dimension(160, 30));
        setMinimumSize(new Dimension(160, 30));
        setPreferredSize(new Dimension(160, 30));

        grp = new ButtonGroup();
        rdoAll = new TRadioButton();
        rdoAll.setLangMessageID("C04010"); // 取得額
        grp.add(rdoAll);

        rdoPart = new TRadioButton();
        rdoPart.setLangMessageID("C10590"); // 一部取得
        grp.add(rdoPart);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 00, 10);
        add(rdoAll, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 00, 10);
        add(rdoPart, gridBagConstraints);
    }

    /**
     * 保持するデータ設定
     *
     * @param partKbn PART_KBN
     */
    public void setSelected(int partKbn) {

        // Only 0 selects rdoAll; any other value, for example 1 or -1, selects rdoPart.
        if (partKbn == 0) {
            rdoAll.setSelected(true);
        } else {
            rdoPart.setSelected(true);
        }
    }

    /**
     * タブコントロールNo.設定<br>
     * 不要ならばオーバーライドしなくても良し
     *
     * @param number 順番
     */
    public void setTabControlNo(int number) {
        rdoAll.setTabControlNo(number);
        rdoPart.setTabControlNo(number);
    }

    /**
     * 選択されている資産取得額を区分
     *
     * @return Asset区分を0:資産取得額 1: 資産一部取得額
     */
    public int getSelectedAssetKbn() {
        // Any state where rdoAll is not selected reads as 1, including when neither button is
        // selected.
        return rdoAll.isSelected() ? 0 : 1;
    }

}
