<#list title as t>${t};</#list>|<#list isbn as i>${i};</#list>
