/*
 * Lays out the FA monthly close screen: an execute button bound to F9 in the inherited header
 * panel and a close date field in the body. initComponents must run before allocateComponents and
 * setTabIndex, which use the two created widgets.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 * FA月次決算画面パネル
 */
public class FA0081MontlyClosePanel extends TMainPanel {

    /** 画面ヘッダーパネル */
    public TMainHeaderPanel pnlButton;

    /** 実行ボタン */
    public TButton btnExecute;

    /**
     * Not created or placed by this panel's methods.
     */
    public JSeparator sprButton;

    /** 締め日付 */
    public TLabelPopupCalendar dtDate;

    /**
     * コントローラ
     */
    protected FA0081MontlyClosePanelCtrl ctrl;

    /**
     * コンストラクタ
     */
    public FA0081MontlyClosePanel() {
        super();
    }

    /**
     * コンポーネント初期化
     */
    public void initComponents() {
        // 実行ボタン
        btnExecute = new TButton();
        dtDate = new TLabelPopupCalendar(2);

    }

    /**
     * コンポーネント配置
     */
    public void allocateComponents() {

        final int y = 10;

        int x = 30;

        btnExecute.setSize(25, 110);
        btnExecute.setLangMessageID("C00218");
        btnExecute.setShortcutKey(KeyEvent.VK_F9);
        btnExecute.setLocation(x, y);
        pnlHeader.add(btnExecute);
        pnlBody.setLayout(null);

        // Reset to the same column as the header button, so the date field aligns under it.
        x = 30;
        dtDate.setLabelSize(85);
        dtDate.setLangMessageID("C00606");
        dtDate.setLocation(x, y);
        pnlBody.add(dtDate);
    }

    /**
     * タブオーダー設定
     */
    public void setTabIndex() {
        // タブ順
        int i = 0;

        // Numbering starts at 0 here; the date field gets focus before the execute button.
        dtDate.setTabControlNo(i++);
        btnExecute.setTabControlNo(i++);
    }
}
