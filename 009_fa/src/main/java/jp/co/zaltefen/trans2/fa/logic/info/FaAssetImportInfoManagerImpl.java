/*
 * Loads asset records from an import file into the database, then recomputes depreciation for
 * them. importData converts the file into Fa objects and upserts each base record. It inserts
 * every trade and sub-trade of each book, plus the book's func trades when IFRS is enabled. It
 * then re-reads the imported assets by trade number and runs depreciation on each.
 */
package jp.co.zaltefen.trans2.fa.logic.info;

import java.io.File;
import java.util.List;

import jp.co.zaltefen.trans2.fa.dao.FaBaseDtlDao;
import jp.co.zaltefen.trans2.fa.dao.FaTradeDtlDao;
import jp.co.zaltefen.trans2.fa.dao.FaTradeSubDtlDao;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetImportDataConverter;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * YÁń ü­
 */
public class FaAssetImportInfoManagerImpl extends TModel implements FaAssetImportInfoManager {

	@Override
	public void importData(File file) throws Exception {

		// f[^ENe·é
		AssetImportDataConverter converter = (AssetImportDataConverter) getComponent(AssetImportDataConverter.class);
		List<Fa> faList = converter.getConvertedData(file);

		FaBaseDtlDao baseDao = (FaBaseDtlDao) getComponent(FaBaseDtlDao.class);
		FaTradeDtlDao tradeDao = (FaTradeDtlDao) getComponent(FaTradeDtlDao.class);
		FaTradeSubDtlDao tradeSubDao = (FaTradeSubDtlDao) getComponent(FaTradeSubDtlDao.class);

		for (Fa fa : faList) {

			// Update first and insert only when no row matched, so re-importing an existing asset
			// replaces its base row instead of duplicating it.
			int updateCount = baseDao.updateData(fa.getBase());
			if (updateCount == 0) {
				baseDao.insertData(fa.getBase());
			}

			for (FaBook book : fa.getFaBookList()) {
				// xĮÝÆ`[ś@
				for (FaTradeDtl trade : book.getTradeList()) {
					tradeDao.insertData(trade);
					for (FaTradeSubDtl subTrade : trade.getTradeSubDtlList()) {
						tradeSubDao.insertData(subTrade);
					}
				}

				// ńvZ`[
				if (getCompany().getAccountConfig().isUseIfrs()) {
					// These trades are written only when the company's account config enables
					// IFRS.
					for (FaTradeDtl trade : book.getFuncTradeList()) {
						tradeDao.insertData(trade);
						for (FaTradeSubDtl subTrade : trade.getTradeSubDtlList()) {
							tradeSubDao.insertData(subTrade);
						}
					}
				}

			}

		}

		// XfbhōvZs
		FaManager fm = (FaManager) getComponent(FaManager.class);
		FaSearchConditon condition = new FaSearchConditon();
		// The lookup uses only the first converted asset's company code and its book 1 current
		// trade number, so faList must be non-empty and its first asset must have book 1.
		condition.setKaiCode(faList.get(0).getBase().getKAI_CODE());
		condition.setExistsTradeNo(faList.get(0).getFaBookByBookNo(1)
			.getCurrentTrade()
			.getTRADE_NO());
		List<Fa> importedFa = fm.getFa(condition);
		for (Fa fa : importedFa) {
			// Depreciation runs on the assets as re-read from storage, not on the converted
			// objects.
			fm.executeDepriciation(fa);
		}

	}
}
