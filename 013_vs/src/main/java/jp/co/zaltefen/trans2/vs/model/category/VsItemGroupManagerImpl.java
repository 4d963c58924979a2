/*
 * Brings the stored item rows of one category into line with a submitted group, one division at a
 * time, using the item group DAO for every read and write. Entry first loads the stored group,
 * then for each division updates, deletes or inserts the row. The export reads groups by search
 * condition and lays them out with the user's language and company.
 */
package jp.co.zaltefen.trans2.vs.model.category;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.vs.difine.ItemDivisionForSlip;
import jp.co.zaltefen.trans2.vs.model.excel.AutoSlipItemMasterExcel;

/**
 * 伝票自動起票用科目群設定クラスです。
 */
public class VsItemGroupManagerImpl extends TModel implements VsItemGroupManager {

	public VsItemGroupForSlip get(String companyCode, String categoryCode) throws TException {

		VsItemGroupDao dao = (VsItemGroupDao) getComponent(VsItemGroupDao.class);

		VsItemGroupForSlip vsItemGroup = dao.get(companyCode, categoryCode);

		return vsItemGroup;
	}

	public void entry(VsItemGroupForSlip entryItemGroup) throws TException {

		// Loaded from the database before any write, so each comparison below sees the stored
		// state, not the submitted one.
		VsItemGroupForSlip exist = get(entryItemGroup.getCompanyCode(), entryItemGroup.getVsCategoryCode());

		for (ItemDivisionForSlip division : ItemDivisionForSlip.values()) {

			// Example: if the stored group holds only division D1 and the submitted group holds
			// only D2, D1 is deleted and D2 inserted; the insert for any other division writes
			// nothing, because the DAO skips divisions the submitted group has no item for.
			if (exist.getSlipItem(division) != null) {

				// 既存レコードが存在しているかつ、登録科目が存在する場合は、更新
				if (entryItemGroup.getSlipItem(division) != null) {
					update(division, entryItemGroup);
				} else {
					// 既存レコードが存在しているかつ、登録科目が存在しない場合は、削除
					delete(division, entryItemGroup);
				}

			} else {
				// 既存レコードが存在していないかつ、登録科目が存在する場合は、登録
				entry(division, entryItemGroup);
			}
		}

	}

	/**
	 * 科目群削除
	 * 
	 * @param division
	 * @param itemGroup
	 * @throws TException
	 */
	private void delete(ItemDivisionForSlip division, VsItemGroupForSlip itemGroup) throws TException {
		VsItemGroupDao dao = (VsItemGroupDao) getComponent(VsItemGroupDao.class);

		dao.delete(division, itemGroup);
	}

	/**
	 * 科目群登録
	 * 
	 * @param division
	 * @param itemGroup
	 * @throws TException
	 */
	private void entry(ItemDivisionForSlip division, VsItemGroupForSlip itemGroup) throws TException {
		VsItemGroupDao dao = (VsItemGroupDao) getComponent(VsItemGroupDao.class);

		dao.entryItem(division, itemGroup);
	}

	/**
	 * 科目群更新
	 * 
	 * @param division
	 * @param itemGroup
	 * @throws TException
	 */
	private void update(ItemDivisionForSlip division, VsItemGroupForSlip itemGroup) throws TException {
		VsItemGroupDao dao = (VsItemGroupDao) getComponent(VsItemGroupDao.class);

		dao.update(division, itemGroup);
	}
	
	/**
	 * Excel取得
	 * 
	 * @param condition
	 * @return byte[]
	 * @throws TException 
	 */
	public byte[] getExcel(VsItemGoupSearchCondition condition) throws TException {
		VsItemGroupDao dao = (VsItemGroupDao) getComponent(VsItemGroupDao.class);

		List<VsItemGroupForSlip> item = dao.get(condition);

		// No matching group gives null instead of an empty workbook.
		if (item == null || item.isEmpty())  {
			return null;
		}
		
		AutoSlipItemMasterExcel layout = new AutoSlipItemMasterExcel(getUser().getLanguage(), getCompany());
		return layout.getExcel(item);
	}
	
}
