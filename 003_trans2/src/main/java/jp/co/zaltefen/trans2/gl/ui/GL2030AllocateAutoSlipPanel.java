/*
 * Lays out a screen with one execute button in the header and a posting date field in the body.
 * initComponents creates both components, and allocateComponents and setTabIndex dereference them,
 * so creation must come first.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 振替自動伝票作成 作成
 */
public class GL2030AllocateAutoSlipPanel extends TMainPanel {

    /** 実行 */
    public TButton btnExecute;

    /** 計上日 */
    public TSlipDate ctrlSlipDate;

    /**
     * コンポーネントを初期化する。
     */
    public void initComponents() {

        // 初期化
        btnExecute = new TImageButton(IconType.SETTLE);
        ctrlSlipDate = new TSlipDate(2);
    }

    /**
     * コンポーネントを配置する。
     */
    public void allocateComponents() {
        int x = 30;
        int y = 10;

        // 実行ボタン
        {
            btnExecute.setLangMessageID("C00218");
            // F6 triggers the same button as a click.
            btnExecute.setShortcutKey(KeyEvent.VK_F6);
            btnExecute.setSize(25, 130);
            btnExecute.setLocation(x, y);
            pnlHeader.add(btnExecute);
        }

        // 中央のコンポーネント
        {
            // A null layout makes the absolute setLocation coordinates below take effect.
            pnlBody.setLayout(null);
        }

        // 計上日
        {
            // The coordinates are reset because the body's positions are relative to pnlBody, not
            // to the header.
            x = 20;
            y = 10;
            this.ctrlSlipDate.setLabelSize(75);
            this.ctrlSlipDate.setLangMessageID("C00606"); // 計上日
            this.ctrlSlipDate.setLocation(x, y);
            pnlBody.add(this.ctrlSlipDate);
        }

    }

    /**
     * タブを設定する
     */
    public void setTabIndex() {
        // Tab order runs from the date field to the execute button.
        int i = 1;

        ctrlSlipDate.setTabControlNo(i++);
        btnExecute.setTabControlNo(i++);
    }

}
