/*
 * TTable for detail screens that adds its own key listener to the inner table. Every key is first
 * sent to TGuiUtil's panel function-key dispatcher. Enter can then fire the double-click link
 * button. Ctrl+C or Ctrl+Insert copies every row of the selected column to the system clipboard as
 * text with one line per row.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 詳細画面ップテーブルクラス
 */
public class LMDetailTable extends TTable {

    /**
     * 初期化
     */
    @Override
    public void init() {

        super.init();
    }

    /**
     * キーイベント追加
     */
    protected void addKeyListener() {
        // The listener goes on the inner table component, so it only sees keys while that
        // component has focus.
        table.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(final KeyEvent ev) {
                // 明細画面ファンクションキー押下イベント
                TGuiUtil.dispatchPanelBusinessFunctionKey(table, ev);

                switch (ev.getKeyCode()) {

                    case KeyEvent.VK_ENTER: // ENTER

                        // The event is consumed before the click, so Swing does not then run the
                        // table's own Enter key binding, which moves the selection.
                        if (doubleClickLinkButton != null && isEnterToButton) {
                            // Enterのキーイベント削除
                            ev.consume();

                            // リンクボタン動作実行
                            doubleClickLinkButton.doClick();
                        }

                        break;

                    case KeyEvent.VK_C: // Ctrl+c
                    case KeyEvent.VK_INSERT: // Ctrl+Insert
                        // C and Insert share this case. The Control check keeps a plain C or
                        // Insert from copying anything.
                        if (ev.isControlDown()) {
                            int rowIndex = table.getSelectedRow();
                            int columnIndex = table.getSelectedColumn();

                            // This returns only when neither a row nor a column is selected.
                            // Beyond this check the row index is unused, because the whole column
                            // is copied.
                            if(rowIndex == -1 && columnIndex == -1) return;

                            final StringBuilder sb = new StringBuilder();

                            // Example: a column holding "a", "b" and "c" gives "a\nb\nc\n", with a
                            // newline after the last row as well.
                            for(int i = 0; i < table.getRowCount(); i ++){
                                sb.append(Util.avoidNull(getRowValueAt(i,columnIndex)));

                                // 改行
                                sb.append("\n");
                            }
                            // The clipboard write is put on the event queue to run after this key
                            // event. The builder is final so the Runnable can read it.
                            EventQueue.invokeLater(new Runnable() {
                                public void run() {
                                    StringSelection ss = new StringSelection(sb.toString());
                                    Toolkit kit = Toolkit.getDefaultToolkit();
                                    Clipboard clip = kit.getSystemClipboard();

                                    // The StringSelection is also passed as its own
                                    // ClipboardOwner.
                                    clip.setContents(ss, ss);               }
                            });
                        }
                        break;
                }
            }

        });
    }

}
