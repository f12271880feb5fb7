<#list title![] as t>${t};</#list>|<#list year![] as y>${y};</#list>
