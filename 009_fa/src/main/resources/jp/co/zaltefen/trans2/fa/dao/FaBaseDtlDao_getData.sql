SELECT
	b.*
FROM
	FA_BASE_DTL b
WHERE
	b.KAI_CODE = /*condition.kaiCode*/''
	AND (/*condition.assetNo*/'' IS NULL OR b.ASSET_NO = /*condition.assetNo*/'')
	AND (/*condition.assetSubNo*/'' IS NULL OR b.ASSET_SUB_NO = /*condition.assetSubNo*/'')
	AND (/*condition.assetNoFrom*/'' IS NULL OR b.ASSET_NO >= /*condition.assetNoFrom*/'')
	AND (/*condition.assetNoTo*/'' IS NULL OR b.ASSET_NO <= /*condition.assetNoTo*/'')
	AND (/*condition.assetSubNoFrom*/'' IS NULL OR b.ASSET_SUB_NO >= /*condition.assetSubNoFrom*/'')
	AND (/*condition.assetSubNoTo*/'' IS NULL OR b.ASSET_SUB_NO <= /*condition.assetSubNoTo*/'')
	AND (/*condition.acqDateFrom*/'' IS NULL OR b.SYUTOKU_DATE >= /*condition.acqDateFrom*/'')
	AND (/*condition.acqDateTo*/'' IS NULL OR b.SYUTOKU_DATE <= /*condition.acqDateTo*/'')
	AND (/*condition.assetGroup*/'' IS NULL OR b.ASSET_GRP_CODE = /*condition.assetGroup*/'')
ORDER BY
	b.ASSET_NO, b.ASSET_SUB_NO
