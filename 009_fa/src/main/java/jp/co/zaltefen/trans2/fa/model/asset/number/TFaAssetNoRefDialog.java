/*
 * Reference dialog for picking an asset, built on TRefDialog. initComponents reuses the inherited
 * code and name boxes as the asset-number, sub-number and asset-name inputs, and takes the first
 * two maximum lengths from the reference field that owns the controller. ctrl must therefore be a
 * TFaAssetNoReferFieldCtrl, or the casts fail with ClassCastException. initSpreadSheet builds an
 * empty four-column result sheet in the order given by SC.
 */
package jp.co.zaltefen.trans2.fa.model.asset.number;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;

import jp.co.zaltefen.trans2.fa.model.util.gui.TRefDialog;
import jp.co.zaltefen.trans2.fa.model.util.gui.TRefDialogCtrl;

/**
 * ダイアログ
 */
public class TFaAssetNoRefDialog extends TRefDialog {

    /**
     * スプレッドのカラムインデックス
     */
    public enum SC {

        /** 資産番号区分 */
        assetNoUnit,
        /** 資産名称 */
        assetName,
        /** 資産番号 */
        assetNo,
        /** 枝番 */
        assetSubNo;
    }

    /**
     * @param parent 親フレーム
     * @param modal モーダル
     * @param ctrl コントローラ
     */
    public TFaAssetNoRefDialog(Frame parent, boolean modal, TRefDialogCtrl ctrl) {
        // The Frame and Dialog constructors differ only in the parent type passed to TRefDialog.
        super(parent, modal, ctrl);
    }

    /**
     * @param parent 親ダイアログ
     * @param modal モーダル
     * @param ctrl コントローラ
     */
    public TFaAssetNoRefDialog(Dialog parent, boolean modal, TRefDialogCtrl ctrl) {
        super(parent, modal, ctrl);
    }

    /**
     * 各コンポーネントを初期化します.
     */
    public void initComponents() {

        // Base setup runs first, and the sizes and lengths set below are applied after it.
        super.initComponent();

        setTitle(getWord("C10587")); // 資産

        TFaAssetNoReferFieldCtrl ctlr = (TFaAssetNoReferFieldCtrl) ctrl;

        ctlr.getField().assetNoField.getMaxLength();

        // 資産番号
        txtCode.setMaximumSize(new Dimension(70, 20));
        txtCode.setMinimumSize(new Dimension(70, 20));
        txtCode.setPreferredSize(new Dimension(70, 20));
        // 最大文字数
        txtCode.setMaxLength(((TFaAssetNoReferFieldCtrl) ctrl).getField().assetNoField.getMaxLength());

        // 枝番
        txtNames.setMaximumSize(new Dimension(70, 20));
        txtNames.setMinimumSize(new Dimension(70, 20));
        txtNames.setPreferredSize(new Dimension(70, 20));

        // The sub-number box takes its limit from the owning field's sub-number input. The
        // asset-number box above follows assetNoField, whose maximum is set from TRUEASSETNO_LEN
        // when the master was found.
        txtNames.setMaxLength(((TFaAssetNoReferFieldCtrl) ctrl).getField().assetSubNoField.getMaxLength());
        txtNames.setImeMode(false);

        // 資産名称
        txtNamek.setMaximumSize(new Dimension(425, 20));
        txtNamek.setMinimumSize(new Dimension(425, 20));
        txtNamek.setPreferredSize(new Dimension(425, 20));
    }

    /**
     * スプレッド初期化
     */
    @Override
    public void initSpreadSheet() {

        // タイトル
        String[] ssColumnTitle =
        { getWord("C01105"), getWord("C00927"), "", "" };

        // Titles and widths line up with SC in order. The last two columns, asset number and
        // sub-number, have empty titles and a width of -1.
        int[] columnWidths =
        { 11, 35, -1, -1 };

        // スプレッド作成
        ss.initSpreadSheet(ssColumnTitle, columnWidths);

        // スプレッドの垂直スクロールバーの位置
        ss.setVertSBPosition(1);

        // スプレッドシートをクリア
        JCVectorDataSource ds = new JCVectorDataSource();
        ds.setNumRows(0);
        // The column count comes from SC, so adding a constant to SC also needs a matching entry
        // in both arrays above.
        ds.setNumColumns(SC.values().length);

        ss.setDataSource(ds);
    }
}
