/*
 * Lays out a report screen with absolute coordinates. The header holds preview and Excel buttons
 * on F7 and F9. The body holds a titled box with two date ranges, book and book-currency selectors
 * to its right, and a three-column table below. The table is backed by a vector data source that
 * starts empty. initComponents must run before allocateComponents and setTabIndex, because both
 * dereference the fields it creates. The controls are public so that outside code can read and
 * wire them.
 */
package jp.co.zaltefen.trans2.pc.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

public class PC0180ConvertJournalizingCheckPanel extends TMainPanel {
	
    /** 作成日範囲 */
    public TDateRange ctrlInputDateRange;

    /** 票日範囲 */
    public TDateRange ctrlSlipDateRange;

    
    /**
     * The bounds of this box decide where the selectors and the detail panel go.
     */
    public TPanel pnlOutputUnit;

    public TBookSelector ctrlBookSelector;
    /** 帳簿通貨選択コントロール */
    public TBookCurrencySelector ctrlBookCurrencySelector;

    public TPanel pnlDetail;

    /** スプレッドシート  */
    public TTable ssJournal;

    public TPanel pnlButton;
    /** プレビュー */
    public TImageButton btnPreview;

    /** Excel出力 */
    public TImageButton btnExcel;

    public JSeparator sprButton;
    
    /**
     * Holds the table's rows and is attached to ssJournal in initSpreadSheet.
     */
    public JCVectorDataSource ds;

    /**
     * @see jp.co.zaltefen.trans2.common.ui.TMainPanel#initComponents()
     */
    public void initComponents() {
    	pnlOutputUnit = new TPanel();

        ctrlInputDateRange = new TDateRange();
        ctrlSlipDateRange = new TDateRange();

        pnlDetail= new TPanel();
        ssJournal = new TTable();

        pnlButton = new TPanel();

        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);
        sprButton= new JSeparator();
        
        ds = new JCVectorDataSource();

        ctrlBookCurrencySelector = new TBookCurrencySelector();
        // The currency selector is built first because the book selector takes it as a constructor
        // argument.
        ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);

    }

    /**
     * @see jp.co.zaltefen.trans2.common.ui.TMainPanel#allocateComponents()
     */
    public void allocateComponents() {
        int x = 30;
        int y = 0;
        // プレビューボタン
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 130);
        btnPreview.setMargin(new Insets(0, 0, 0, 0));
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);
        // Each button starts 5 pixels after the previous one's width: 30 + 25 + 5 puts Excel at x
        // 60.
        x += btnPreview.getWidth() + 5;

        // Excelボタン
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 130);
        btnExcel.setMargin(new Insets(0, 0, 0, 0));
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel); 
        
        // pnlBody
        pnlBody.setLayout(null);
        // Setting minimum, maximum and preferred sizes to the same value keeps the body at a fixed
        // 800 by 600.
        pnlBody.setMaximumSize(new Dimension(800, 600));
        pnlBody.setMinimumSize(new Dimension(800, 600));
        pnlBody.setPreferredSize(new Dimension(800, 600));

        // 出力単位用パネル
        pnlOutputUnit.setLayout(null);
        pnlOutputUnit.setSize(332, 80);
        pnlOutputUnit.setLocation(160, 30);
        pnlOutputUnit.setBorder(TBorderFactory.createTitledBorder(getWord("C01267")));
        pnlBody.add(pnlOutputUnit);
        
        // 作成日範囲
        ctrlInputDateRange.setLabelFrom("C00677", 75);
        ctrlInputDateRange.setLocation(20, 20);
        pnlOutputUnit.add(ctrlInputDateRange);
        
        // 票日範囲
        ctrlSlipDateRange.setLabelFrom("C00599", 75);
        // Uses the first range's actual height, so the second range sits 5 pixels below it
        // whatever its size.
        y = ctrlInputDateRange.getY() + ctrlInputDateRange.getHeight() + 5;
        ctrlSlipDateRange.setLocation(20, y);
        pnlOutputUnit.add(ctrlSlipDateRange);

        // 帳簿選択コントロール
		x = pnlOutputUnit.getX() + pnlOutputUnit.getWidth() + 5;
		y = pnlOutputUnit.getY();
		ctrlBookSelector.setLocation(x, y);
		pnlBody.add(ctrlBookSelector);

		// 帳簿通貨選択コントロール
		x = ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10;
		y = ctrlBookSelector.getY();
		ctrlBookCurrencySelector.setLocation(x, y);
        pnlBody.add(ctrlBookCurrencySelector);
        
        // 結果表示用パネル
        pnlDetail.setLayout(null);
        x = 160;
        // The detail panel starts 5 pixels under the box, at 30 + 80 + 5 = 115, and is
        // left-aligned with it at x 160.
        y = pnlOutputUnit.getY() + pnlOutputUnit.getHeight() + 5;
        pnlDetail.setSize(530, 445);
        pnlDetail.setLocation(x, y);
        pnlBody.add(pnlDetail);
        
        // The table fills the detail panel exactly.
        ssJournal.setSize(530, 445);
        ssJournal.setLocation(0, 0);
        pnlDetail.add(ssJournal);
        
        // ss初期化
        initSpreadSheet();
        
    }

    /**
     * @see jp.co.zaltefen.trans2.common.ui.TMainPanel#setTabIndex()
     */
    public void setTabIndex() {
        // Numbering from 1 puts the inputs first, then the table, then the header buttons.
        int i = 1;
        ctrlInputDateRange.setTabControlNo(i++);
        ctrlSlipDateRange.setTabControlNo(i++);
        ctrlBookSelector.setTabControlNo(i++);
        ctrlBookCurrencySelector.setTabControlNo(i++);

        ssJournal.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }

    /**
     * スプレッドシートの初期化
     */
    protected void initSpreadSheet() {

    	// Labels and widths pair by index, so the two arrays must stay the same length; the first
    	// column has no label.
    	String[] columnLabelMessageIDs = new String[] { "", "C10058", "C10063" };
        int[] columnWidths = new int[] { 3, 12, 20 };

        // セルの初期化
        ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        // The three columns match the labels, and zero rows leave the table empty until rows are
        // added to ds.
        ds.setNumColumns(3);
        ds.setNumRows(0);

        ssJournal.setDataSource(ds);
    }
    
	/**
	 * データソースの取得
	 * 
	 * @return データソース
	 */
	public JCVectorDataSource getDs() {
		return ds;
	}

	/**
	 * @param ds
	 */
	public void setDs(JCVectorDataSource ds) {
		// Only the field changes; ssJournal keeps the data source it was given.
		this.ds = ds;
	}

	/**
	 * @return spread
	 */
	public TTable getSsJournal() {
		return ssJournal;
	}

	/**
	 * @param spread
	 */
	public void setSsJournal(TTable spread) {
		// Only the reference changes; the table added to pnlDetail stays in place.
		this.ssJournal = spread;
	}


}
