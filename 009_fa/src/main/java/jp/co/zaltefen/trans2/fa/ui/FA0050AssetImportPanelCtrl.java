/*
 * Imports fixed-asset data for the current fiscal year from a user-chosen XLS or XLSX file. The
 * import click opens a chooser at the folder remembered in a file in the temporary directory,
 * saves the folder just used, clears the message list and sends the file to
 * `FaAssetImportInfoManager` "importData". Data errors arrive as
 * `TErroneousAssetImportDataException` and are listed as table rows; other exceptions go to
 * `errorHandler`.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.gui.TFileChooser;
import jp.co.zaltefen.trans2.common.gui.TFileFilter;
import jp.co.zaltefen.trans2.define.ExtensionType;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetImportDataConverter;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetImportDataConverterExcelImpl;
import jp.co.zaltefen.trans2.fa.logic.asset.TErroneousAssetImportDataException;
import jp.co.zaltefen.trans2.fa.logic.info.FaAssetImportInfoManager;

/**
 * 固定資産取込パネルコントロール
 */
public class FA0050AssetImportPanelCtrl extends FACtrl
{

	/** パネル */
	protected FA0050AssetImportPanel panel;

	/**
	 * コンストラクタ
	 */
	public FA0050AssetImportPanelCtrl()
	{
		try
		{
			panel = createPanel();
			init();
		}
		catch (Exception e)
		{
			errorHandler(panel, e);
		}
	}

	/**
	 * パネル作成
	 * 
	 * @return FA0050AssetImportPanel
	 */
	protected FA0050AssetImportPanel createPanel()
	{
		return new FA0050AssetImportPanel(this);
	}

	/**
	 * 初期化
	 */
	protected void init()
	{
		// {0}年度データ取込
		String message = getMessage("I00106", Integer.toString(faControll.getFISCALYEAR()));
		panel.lblNendo.setText(message);

	}

	/**
	 * [取込]ボタンが押されたとき
	 */
	public void btnImport_Click()
	{
		try
		{
			// ファイルチューザ
			TFileChooser fc = new TFileChooser();

			// フォルダ設定
			File dir = getPreviousFolder(".chooser");
			// Null when no folder has been saved yet, and the chooser then keeps its default
			// directory.
			if (dir != null) fc.setCurrentDirectory(dir);

			// ファイルフィルターを作成
			TFileFilter filter = new TFileFilter(getWord("C02315"), new ExtensionType[] { ExtensionType.XLS,
					ExtensionType.XLSX });
			fc.setFileFilter(filter);

			// ファイルチューザー表示
			if (TFileChooser.FileStatus.Selected != fc.show(panel))
			{
				return;
			}
			// The chosen file is read before the null check below, which then guards the import.
			TFile file = fc.getSelectedTFile();

			// 取込フォルダ保存
			saveFolder(fc.getCurrentDirectory(), ".chooser");

			// リセット
			panel.ssMessageList.removeRow();

			// 未選択の場合
			if (fc.getSelectedFile() == null)
			{
				// ファイルを選択して下さい。
				showMessage(panel, "I00183");
				return;
			}

			try
			{
				// 取込
				request(FaAssetImportInfoManager.class, "importData", new Object[] { file.getFile() });

			}
			catch (TErroneousAssetImportDataException e)
			{
				// Data errors fill the message list and skip the success message.
				setErrorContents(null, e.getErrorList());
				return;
			}

			showMessage(panel.getParentFrame(), "I00013");

		}
		catch (Exception e)
		{
			errorHandler(panel, e);
		}
	}

	/**
	 * 
	 * @see jp.co.zaltefen.trans2.fa.ui.FACtrl#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel()
	{
		return panel;
	}

	/**
	 * 取込データコンバーターを取得
	 * 
	 * @return コンバーター
	 */
	protected AssetImportDataConverter getConverter()
	{
		AssetImportDataConverterExcelImpl converter = new AssetImportDataConverterExcelImpl();
		return converter;
	}

	/**
	 * フォルダ履歴の接頭語を取得
	 * 
	 * @return フォルダ履歴の接頭語
	 */
	protected String getFolderKeyName()
	{
		return "FA0050";
	}

	/**
	 * 取込フォルダ参照
	 * 
	 * @param type
	 * @return Folder
	 */
	protected File getPreviousFolder(String type)
	{
		String path = SystemUtil.getTemporaryDir();
		// The key is the temp dir, a separator, "FA0050" and the type, e.g. ".chooser" gives
		// "FA0050.chooser".
		File dir = (File) FileUtil.getObject(path + File.separator + getFolderKeyName() + type);
		return dir;
	}

	/**
	 * 取込フォルダ記憶
	 * 
	 * @param dir
	 * @param type
	 */
	protected void saveFolder(File dir, String type)
	{
		String path = SystemUtil.getTemporaryDir();
		FileUtil.saveObject(dir, path + File.separator + getFolderKeyName() + type);
	}

	/**
	 * エラー内容をパネルに表示する
	 * 
	 * @param e
	 * @param list
	 */
	protected void setErrorContents(TErroneousAssetImportDataException e,
		List<TErroneousAssetImportDataException.ErrorContent> list)
	{
		// Each error becomes one row of row number, message and the error content object itself.
		for (TErroneousAssetImportDataException.ErrorContent content : list)
		{
			List<Object> objList = new ArrayList();
			// 行番号
			objList.add(content.getRowNo());
			// エラーメッセージ
			objList.add(content.getError());
			// エラーコンテンツ
			objList.add(content);

			panel.ssMessageList.addRow(objList);
		}
	}
}
