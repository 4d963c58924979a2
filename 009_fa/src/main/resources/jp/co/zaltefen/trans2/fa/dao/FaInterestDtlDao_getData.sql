SELECT
	d.*
FROM
	FA_INTEREST_DTL d
WHERE
	d.KAI_CODE = /*condition.kaiCode*/''
	AND (/*condition.assetNo*/'' IS NULL OR d.ASSET_NO = /*condition.assetNo*/'')
	AND (/*condition.assetSubNo*/'' IS NULL OR d.ASSET_SUB_NO = /*condition.assetSubNo*/'')
	AND (/*condition.bookNo*/-1 = -1 OR d.BOOK_NO = /*condition.bookNo*/-1)
	AND (/*condition.swkBookNo*/-1 = -1 OR d.SWK_BOOK_NO = /*condition.swkBookNo*/-1)
	AND (/*condition.nendoBefore*/-1 = -1 OR d.NENDO <= /*condition.nendoBefore*/-1)
	AND (/*condition.depCode*/'' IS NULL OR d.DEP_CODE = /*condition.depCode*/'')
	AND (/*condition.assetKindCode*/'' IS NULL OR d.ASSETKIND_CODE = /*condition.assetKindCode*/'')
ORDER BY
	d.BOOK_NO, d.SWK_BOOK_NO, d.NENDO, d.DEP_CODE, d.CHARGE_DEP_CODE
