/*
 * Panel with Contract and Simulation radio buttons, kept mutually exclusive by one ButtonGroup and
 * sized 220x30. setSelected and getSelectedStatus convert between the buttons and a STATUS code
 * where 1 is Contract and 0 is Simulation.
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
 * Contract/Simulationのラジオボタン用フィールド<br>
 */
public class TFaStatusField extends TPanel {

    protected ButtonGroup grp;

    public TRadioButton rdoContract;

    public TRadioButton rdoSimulation;

    /**
     * コンストラクタ
     */
    public TFaStatusField() {
        super();
        initComponents();
    }

    protected void initComponents() {
        setLayout(new GridBagLayout());

        setBorder(TBorderFactory.createTitledBorder(""));
        setMaximumSize(new Dimension(220, 30));
        setMinimumSize(new Dimension(220, 30));
        setPreferredSize(new Dimension(220, 30));

        grp = new ButtonGroup();
        rdoContract = new TRadioButton();
        // Button texts are fixed English strings, not message codes.
        rdoContract.setText("Contract");
        grp.add(rdoContract);

        rdoSimulation = new TRadioButton();
        rdoSimulation.setText("Simulation");
        grp.add(rdoSimulation);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 00, 10);
        add(rdoContract, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 00, 10);
        add(rdoSimulation, gridBagConstraints);
    }

    /**
     * Only the two buttons change. The panel's own enabled state is untouched because
     * super.setEnabled is not called.
     */
    @Override
    public void setEnabled(boolean b) {
        rdoContract.setEnabled(b);
        rdoSimulation.setEnabled(b);
    }

    /**
     * 保持するデータ設定
     *
     * @param status STATUS
     */
    public void setSelected(int status) {

        // Any value other than 1 selects Simulation, so after setSelected(2), getSelectedStatus
        // returns 0.
        if (status == 1) {
            rdoContract.setSelected(true);
        } else {
            rdoSimulation.setSelected(true);
        }
    }

    /**
     * タブコントロールNo.設定<br>
     * 不要ならばオーバーライドしなくても良し
     *
     * @param number 順番
     */
    public void setTabControlNo(int number) {
        // Both buttons share one tab control number.
        rdoContract.setTabControlNo(number);
        rdoSimulation.setTabControlNo(number);
    }

    /**
     * 選択されているステータスを区分
     *
     * @return ステータスを区分
     */
    public int getSelectedStatus() {

        // Returns 0 when Contract is not selected, including when no button has been selected yet.
        if (rdoContract.isSelected()) {
            return 1;

        } else {
            return 0;
        }
    }

}
