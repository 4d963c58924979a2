package jp.co.zaltefen.trans2.pc.model.ui;

import java.awt.Frame;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;

/**
 * 会社選択ダイアログ
 */
public class TPcCompanyOptionalSelectorDialog extends TOptionalSelectorDialog {

    /** Serialize UID */
    private static final long serialVersionUID = 5346971094984929490L;

    /**
     * 初期コンストラクタ
     * 
     * @param parent 親フレーム
     * @param mordal モーダルならtrue
     */
    public TPcCompanyOptionalSelectorDialog(Frame parent, boolean mordal) {
        // SC names the columns in the order initTable adds them: code, names, entity.
        super(parent, mordal);
    }

    /**
     * カラム
     */
    public enum SC {

        /** コード */
        code,

        /** 略称 */
        names,

        /** Entity */
        entity;
    }
}
