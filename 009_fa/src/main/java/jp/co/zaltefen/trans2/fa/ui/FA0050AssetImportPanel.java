/*
 * Builds the asset-import screen: a header strip with a single import button, a label row, and an
 * error table that takes all spare space. A click on the button calls the controller's
 * btnImport_Click on the event thread, and the wait cursor stays up until that call returns. The
 * panel writes nothing into lblNendo or ssMessageList; both are public so that other code can fill
 * them.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * 固定資産取込パネル: 取込ボタン、対象年度の表示、取込エラーの一覧(行番号・内容)
 */
public class FA0050AssetImportPanel extends TPanelBusiness {

	/** Panelコントローラ */
	protected FA0050AssetImportPanelCtrl ctrl;

	/** 上段ボタン用パネル */
	TMainHeaderPanel pnlButton;

	/** 取込ボタン */
	public TImageButton btnImport;

	/** 取込年度 */
	public TLabel lblNendo;

	/** エラー一覧 */
	public TTable ssMessageList;

	/** エラー一覧の列 */
	public enum SC {
		/** 行番号 */
		rowNo,
		/** エラー内容 */
		message,
		/** エラーコンテンツ(非表示) */
		content
	}

	/**
	 * @param ctrl Panelコントローラ
	 */
	public FA0050AssetImportPanel(FA0050AssetImportPanelCtrl ctrl) {
		// The controller is stored first, and initPanel from the base class runs only after every
		// component has been created and placed.
		this.ctrl = ctrl;
		initComponents();
		super.initPanel();
	}

	/**
	 * コンポーネントの配置
	 */
	protected void initComponents() {
		setLayout(new GridBagLayout());
		// The panel is sized to 800x600 and the header strip to 800x40, so the table gets what is
		// left below the header and label rows.
		TGuiUtil.setComponentSize(this, new Dimension(800, 600));

		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());
		TGuiUtil.setComponentSize(pnlButton, new Dimension(800, 40));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// The header sits in grid row 0, the label in row 1 and the table in row 2; only the table
		// has weights, so only the table grows with the window.
		add(pnlButton, gbc);

		// 取込ボタン
		btnImport = new TImageButton();
		btnImport.setLangMessageID("C10861");
		TGuiUtil.setComponentSize(btnImport, new Dimension(130, 25));
		btnImport.setShortcutKey(KeyEvent.VK_F1);
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnImport, gbc);
		btnImport.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The cursor is reset only after btnImport_Click returns, so the wait cursor
				// covers the whole import.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnImport_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 取込年度
		lblNendo = new TLabel();
		TGuiUtil.setComponentSize(lblNendo, new Dimension(400, 20));
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.WEST;
		// The left inset of 30 indents the year label against the button and the table, which both
		// use 10.
		gbc.insets = new Insets(10, 30, 0, 10);
		add(lblNendo, gbc);

		// エラー一覧
		ssMessageList = new TTable();
		// Columns are added in SC order, so SC ordinals are the column indexes; rowNo is
		// right-aligned at width 80 and message is 600 wide.
		ssMessageList.addColumn(SC.rowNo, getWord("C01588"), 80, SwingConstants.RIGHT);
		ssMessageList.addColumn(SC.message, getWord("C10364"), 600);
		// The content column has an empty heading, width 0 and the false flag, which keeps it out
		// of view while each row still carries its value.
		ssMessageList.addColumn(SC.content, "", 0, false);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.insets = new Insets(10, 10, 10, 10);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		add(ssMessageList, gbc);

		// Only the import button gets a tab number, and it is 1.
		btnImport.setTabControlNo(1);
	}
}
