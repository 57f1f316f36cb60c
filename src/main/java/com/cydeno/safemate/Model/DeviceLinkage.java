/*
 * Plain data holder for one linkage entry under a gateway MAC and order number, pairing an
 * initiative side with a passive side, each described by a name, MAC, type, project and action
 * value. Values are stored exactly as given, with no validation or copying, through either the
 * full constructor or the individual setters, and read back through the matching getters.
 */
package com.cydeno.safemate.Model;

public class DeviceLinkage
{
    private String gateway_mac;                //所属网关mac
    private int linkage_order;                 //联动序号

    private String initiative_name;            //主动联动传感器/电器名
    private String initiative_mac;             //主动联动传感器mac
    private int initiative_type;               //主动联动项目类型
    private int initiative_project;            //主动联动项目, 传感器/电器
    private int initiative_action;            //主动联动动作数值

    private String passive_name;               //被动联动传感器/电器名
    private String passive_mac;                //被动联动传感器mac
    private int passive_type;                  //被动联动项目类型
    private int passive_project;               //被动联动项目, 传感器/电器
    private int passive_action;            //被动联动动作数值

    /**
     * Argument order is gateway MAC, order, the five initiative values, then the five passive
     * values in the same name, MAC, type, project, action order; the three adjacent ints on each
     * side are easy to swap unnoticed.
     */
    public DeviceLinkage(String g_mac, int l_order, String i_name, String i_mac, int i_type, int i_project, int i_action,
                         String p_name, String p_mac, int p_type, int p_project, int p_action)
    {
        gateway_mac = g_mac;
        linkage_order = l_order;
        initiative_name = i_name;
        initiative_mac = i_mac;
        initiative_type = i_type;
        initiative_project = i_project;
        initiative_action = i_action;
        passive_name =p_name;
        passive_mac = p_mac;
        passive_type = p_type;
        passive_project = p_project;
        passive_action = p_action;
    }

    /**
     * Leaves every String null and every int 0 until the setters fill them.
     */
    public DeviceLinkage()
    {

    }

    /**
     * Setters overwrite one field each and may be called in any order; nothing keeps the two sides
     * consistent.
     */
    public void setGatewayMac(String g_mac)
    {
        gateway_mac = g_mac;
    }

    public void setLinkageOrder(int l_order)
    {
        linkage_order = l_order;
    }

    public void setInitiativeName(String i_name)
    {
        initiative_name = i_name;
    }

    public void setInitiativeMac(String i_mac)
    {
        initiative_mac = i_mac;
    }

    public void setInitiativeType(int i_type)
    {
        initiative_type = i_type;
    }

    public void setInitiativeProject(int i_project)
    {
        initiative_project = i_project;
    }

    public void setInitiativeAction(int i_action)
    {
        initiative_action = i_action;
    }

    public void setPassiveName(String p_name)
    {
        passive_name = p_name;
    }

    public void setPassiveMac(String p_mac)
    {
        passive_mac = p_mac;
    }

    public void setPassiveType(int p_type)
    {
        passive_type = p_type;
    }

    public void setPassiveProject(int p_project)
    {
        passive_project = p_project;
    }

    public void setPassiveAction(int p_action)
    {
        passive_action = p_action;
    }

    /**
     * Getters return the stored values unchanged, null or 0 if never set.
     */
    public String getGatewayMac()
    {
        return gateway_mac;
    }

    public int getLinkageOrder()
    {
        return linkage_order;
    }

    public String getInitiativeName()
    {
        return initiative_name;
    }

    public String getInitiativeMac()
    {
        return initiative_mac;
    }

    public int getInitiativeType()
    {
        return initiative_type;
    }

    public int getInitiativeProject()
    {
        return initiative_project;
    }

    public int getInitiativeAction()
    {
        return initiative_action;
    }

    public String getPassiveName()
    {
        return passive_name;
    }

    public String getPassiveMac()
    {
        return passive_mac;
    }

    public int getPassiveType()
    {
        return passive_type;
    }

    public int getPassiveProject()
    {
        return passive_project;
    }

    public int getPassiveAction()
    {
        return passive_action;
    }
}
