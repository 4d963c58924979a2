package jp.co.zaltefen.trans.owner.ui.servlet;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedToriKomiInformationDto;
import jp.co.zaltefen.trans.owner.logic.fixedasset.SearchDto;

/**
 * Vessels of the ship build contracts that can be taken in as fixed assets.
 */
public interface OW0060FixedAssetInformationRegistrationManager {

	/**
	 * @param dto 会社コード範囲, 船コード範囲 (空は指定なし)
	 * @return 船体契約の船 (会社, 船コード順)
	 * @throws TException
	 */
	List<FixedToriKomiInformationDto> getVesselList(SearchDto dto) throws TException;
}
