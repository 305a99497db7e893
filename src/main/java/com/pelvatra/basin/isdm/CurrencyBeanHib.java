/*
 * Maps the sm_currency table to a JPA entity, with column mappings declared on the getters. It
 * also maps a lazy many-to-many link to CountryBeanHib through the sm_country_mm_currency join
 * table. The static finders throw rather than query. The country collection starts as an empty
 * list, so a new bean has no countries rather than a null collection.
 */
package com.pelvatra.basin.isdm;

import com.pelvatra.basin.BasinEntityBean;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

/**
 * Entity Bean for Currency
 * Hibernate Implementation
 */
@Entity
@Table(name = CurrencyBeanHib.TABLE_NAME)
public class CurrencyBeanHib extends BasinEntityBean  {
    public static final String TABLE_NAME = "sm_currency";
    /**
     * Evaluates to "_CurrencyBeanHib", the underscore followed by the simple class name.
     */
    public static final String ALIAS = "_" + CurrencyBeanHib.class.getSimpleName();

    public CurrencyBeanHib() {
    }

    /**
     * The key goes straight to the BasinEntityBean constructor.
     */
    public CurrencyBeanHib(String pKey) {
        super(pKey);
    }

    protected String ISOCurrencyCode;
    protected String name;
    protected String description;
    protected Date creationdate;
    protected Date modificationdate;
    /**
     * Both numeric fields are boxed Doubles, so a NULL column stays null instead of becoming 0.0.
     */
    protected Double averagePriceRounding;
    protected Double calculationPrecision;

    /**
     * This annotation attaches to the getter below it, so the mapping sits on the property and not
     * on the field.
     */
    @Column(name = "isocurrencycode")

    public String getISOCurrencyCode() {
        return ISOCurrencyCode;
    }
    public void setISOCurrencyCode(String pISOCurrencyCode) {
        ISOCurrencyCode = pISOCurrencyCode;
    }

    @Column(name = "name")

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    @Column(name = "description")
    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        description = pDescription;
    }

    /**
     * The getter is named getCreationDate while the field is creationdate; the annotation names
     * the column explicitly.
     */
    @Column(name = "creationdate")
    public Date getCreationDate() {
        return creationdate;
    }

    public void setCreationDate(Date pCreationDate) {
        creationdate = pCreationDate;
    }

    @Column(name = "modificationdate")
    public Date getModificationDate() {
        return modificationdate;
    }

    public void setModificationDate(Date pModificationDate) {
        modificationdate = pModificationDate;
    }

    @Column(name = "averagepricerounding")
    public Double getAveragePriceRounding() {
        return averagePriceRounding;
    }

    public void setAveragePriceRounding(Double pAveragePriceRounding) {
        averagePriceRounding = pAveragePriceRounding;
    }

    @Column(name = "calculationprecision")
    public Double getCalculationPrecision() {
        return calculationPrecision;
    }

    public void setCalculationPrecision(Double pCalculationPrecision) {
        calculationPrecision = pCalculationPrecision;
    }

    public static List<CurrencyBeanHib> findAll() throws Exception {
        throw new Exception("No Longer Implemented");
    }

    public static CurrencyBeanHib findByISOCurrencyCode(String pISOCurencyCode) throws Exception {
        throw new Exception("No Longer Implemented");

    }

    /**
     * Starts as an empty LinkedList, so getCountries on a new bean returns an empty collection,
     * not null.
     */
    protected Collection<CountryBeanHib> countries = new LinkedList<CountryBeanHib>();
    /**
     * Rows of the join table link currency_id to this currency's id and country_id to a country's
     * id. With LAZY fetch the countries load when the collection is first used, not with the
     * currency.
     */
    @ManyToMany(targetEntity = CountryBeanHib.class, fetch = FetchType.LAZY)
    @JoinTable(name = "sm_country_mm_currency",
               joinColumns = { @JoinColumn(name = "currency_id", referencedColumnName = "id") },
               inverseJoinColumns = { @JoinColumn(name = "country_id", referencedColumnName = "id") })
    public Collection<CountryBeanHib> getCountries() {
        return countries;
    }

    /**
     * Replaces the collection reference itself; the previous collection is not merged into the new
     * one.
     */
    public void setCountries(Collection<CountryBeanHib> pCountries) {
        countries = pCountries;
    }
}
