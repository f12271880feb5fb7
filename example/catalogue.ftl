<#list title as t>
${t} (ISBN ${isbn[t_index]})
</#list>
