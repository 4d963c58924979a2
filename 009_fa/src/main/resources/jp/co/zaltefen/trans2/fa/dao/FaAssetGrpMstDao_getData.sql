SELECT
	grp.*
FROM
	FA_ASSET_GRP_MST grp
WHERE
	(/*condition.kaiCode*/'' IS NULL OR grp.KAI_CODE = /*condition.kaiCode*/'')
	AND (/*condition.codeFront*/'' IS NULL OR grp.ASSET_GRP_CODE LIKE /*condition.codeFront*/'')
	AND (/*condition.codeFrom*/'' IS NULL OR grp.ASSET_GRP_CODE >= /*condition.codeFrom*/'')
	AND (/*condition.codeTo*/'' IS NULL OR grp.ASSET_GRP_CODE <= /*condition.codeTo*/'')
	AND (/*condition.namesLike*/'' IS NULL OR grp.ASSET_GRP_NAME LIKE /*condition.namesLike*/'')
	AND (/*condition.namekLike*/'' IS NULL OR grp.ASSET_GRP_NAME_K LIKE /*condition.namekLike*/'')
	AND (/*condition.termBasisDate*/null IS NULL OR (grp.STR_DATE <= /*condition.termBasisDate*/null AND grp.END_DATE >= /*condition.termBasisDate*/null))
ORDER BY
	grp.KAI_CODE, grp.ASSET_GRP_CODE
