/*
 * Panel of two mutually exclusive radio buttons for parent asset and child asset, laid out like
 * the other selector fields at 160x30. setSelected and getSelectedAssetKbn translate between the
 * buttons and an ASSET_KBN code where 1 is parent and 2 is child.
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
import jp.co.zaltefen.trans2.common.model.ui.TModelUIUtil;

/**
 * 親資産と子資産のRadioボタン用フィールド<br>
 */
public class TFaAssetTypeSelectField extends TPanel {

    protected ButtonGroup grp;

    public TRadioButton rdoAsset;

    public TRadioButton rdoSubAsset;

    /**
     * コンストラクタ
     */
    public TFaAssetTypeSelectField() {
        super();
        initComponents();
    }

    protected void initComponents() {
        setLayout(new GridBagLayout());
        setBorder(TBorderFactory.createTitledBorder(""));
        setMaximumSize(new Dimension(160, 30));
        setMinimumSize(new Dimension(160, 30));
        setPreferredSize(new Dimension(160, 30));

        grp = new ButtonGroup();
        rdoAsset = new TRadioButton();
        // Labels come from TModelUIUtil.getWord with message codes, rather than from
        // setLangMessageID.
        rdoAsset.setText(TModelUIUtil.getWord("C00495"));// 親資産
        grp.add(rdoAsset);

        rdoSubAsset = new TRadioButton();
        rdoSubAsset.setText(TModelUIUtil.getWord("C04098"));// 子資産
        grp.add(rdoSubAsset);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 00, 10);
        add(rdoAsset, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 00, 10);
        add(rdoSubAsset, gridBagConstraints);
    }

    /**
     * Enables or disables just the two buttons. super.setEnabled is not called, so the panel's own
     * enabled state is left as it was.
     */
    @Override
    public void setEnabled(boolean b) {
        rdoAsset.setEnabled(b);
        rdoSubAsset.setEnabled(b);
    }

    /**
     * 保持するデータ設定
     *
     * @param assetKbn ASSET_KBN
     */
    public void setSelected(int assetKbn) {

        // Only 1 selects rdoAsset; 2 and any other value, such as 0, select rdoSubAsset.
        if (assetKbn == 1) {
            rdoAsset.setSelected(true);
        } else {
            rdoSubAsset.setSelected(true);
        }
    }

    /**
     * タブコントロールNo.設定<br>
     * 不要ならばオーバーライドしなくても良し
     *
     * @param number 順番
     */
    public void setTabControlNo(int number) {
        // Both buttons get the same tab control number.
        rdoAsset.setTabControlNo(number);
        rdoSubAsset.setTabControlNo(number);
    }

    /**
     * 選択されている資産区分を取得
     *
     * @return Asset区分 1:親資産 2:子資産
     */
    public int getSelectedAssetKbn() {
        // Returns 2 whenever rdoAsset is not selected, including before any button has been
        // chosen.
        return rdoAsset.isSelected() ? 1 : 2;
    }

}
